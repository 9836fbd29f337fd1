/*
 * Builds the request for the trends list and sends like, favorite, delete and share-record
 * requests, choosing a different endpoint when the item's type is "03". Each action creates a
 * one-shot callback that updates the passed list item in place on success and sends messages to
 * the view; the presenter never asks the view to redraw the item. Before showing messages, the
 * favorite, delete and error paths ask isViewFinished, so a response arriving after the screen
 * closes leaves it alone.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.img_video_action;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgDynamicDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.collect.CollectModelImpl;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * 机构照片视频动态：列表请求参数、点赞、收藏、删除和转发记录；"03" 类型的条目走打call的接口
 */
public class ImageAndVideoTrendsPresenter implements ImageAndVideoTrendsCotract.Presenter {

    /**
     * Set once in the constructor, which also registers this presenter with the view, so the view
     * holds it as soon as construction returns.
     */
    private ImageAndVideoTrendsCotract.View mView;

    public ImageAndVideoTrendsPresenter(ImageAndVideoTrendsCotract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public String getRequestUrl() {
        // Fixed relative path that does not depend on any parameter.
        return "code/appMapNewListRbiAttention";
    }

    @Override
    public Map<String, String> getRequestParams(String rbiid, String dyid) {
        Map<String, String> params = new HashMap<>();
        // The authId and uid keys are put in both branches: from the logged-in user, or left empty
        // otherwise. The request has the same keys either way.
        if (UserRepository.getInstance().userIsLogin()) {
            params.put("authId", UserRepository.getInstance().getAuthId());
            params.put("uid", UserRepository.getInstance().getUid());
        } else {
            params.put("authId", "");
            params.put("uid", "");
        }
        // dyid is optional, and a null or empty id leaves its key out entirely. rbiid is put
        // unconditionally.
        if (!TextUtils.isEmpty(dyid)) {
            params.put("dyid", dyid);
        }
        params.put("rbiid", rbiid);
        return params;
    }

    @Override
    public void setDynamicZan(String dyid, final boolean isLike, final OrgDynamicDetailBean.ListBean item) {
        BaseCallback<BaseResponseBean> callback = new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                // The local count moves by one from the value already in the item. For example, a
                // like takes likcnt from 4 to 5 and sets liksta to "01"; an unlike takes it back
                // to 4 with liksta "00". Only the unlike shows a message.
                if (isLike) {
                    item.liksta = "01";
                    item.likcnt = item.likcnt + 1;
                } else {
                    item.liksta = "00";
                    item.likcnt = item.likcnt - 1;
                    mView.showMsg("取消点赞");
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (!mView.isViewFinished()) {
                    mView.showMsg(errorMsg);
                }
            }
        };
        // Items of type "03" go to setCallZan and all others to setDynamicZan, both with the same
        // callback.
        if (TextUtils.equals(item.type, "03")) {
            new RecommentModelImpl().setCallZan(dyid, callback);
        } else {
            new RecommentModelImpl().setDynamicZan(dyid, callback);
        }
    }

    @Override
    public void setCollectionDynamic(String dyid, String createUid, final String status, final OrgDynamicDetailBean.ListBean item) {
        BaseCallback<BaseResponseBean> callback = new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isViewFinished()) {
                    // status is the favorite state before the tap. "01" means the item was
                    // favorited, so success sets favsta to "00"; any other value sets it to "01".
                    if (TextUtils.equals(status, "01")) {
                        mView.showMsg("取消收藏");
                        item.favsta = "00";
                    } else {
                        mView.showMsg("收藏成功");
                        item.favsta = "01";
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (!mView.isViewFinished()) {
                    mView.showMsg(errorMsg);
                }
            }
        };
        // Only the type code passed to collectOrRemove differs between "03" items and the others;
        // the next-to-last argument is null in both.
        if (TextUtils.equals(item.type, "03")) {
            new CollectModelImpl().collectOrRemove(dyid, createUid, "05", status, null, callback);
        } else {
            new CollectModelImpl().collectOrRemove(dyid, createUid, "06", status, null, callback);
        }
    }

    @Override
    public void setDeleteDynamic(OrgDynamicDetailBean.ListBean bean) {
        BaseCallback<BaseResponseBean> callback = new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!mView.isViewFinished()) {
                    mView.showMsg("删除成功");
                    mView.deleteSuccend();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (!mView.isViewFinished()) {
                    mView.showMsg(errorMsg);
                }
            }
        };
        // Type "03" items are deleted by cid, rbiid and orgid, and others by dyid alone. On
        // success the presenter leaves the list change to the view's deleteSuccend.
        if (TextUtils.equals(bean.type, "03")) {
            new RecommentModelImpl().deleteCommentCall(bean.cid, String.valueOf(bean.rbiid), bean.orgid, callback);
        } else {
            new RecommentModelImpl().setDeleteDynamic(bean.dyid, callback);
        }
    }

    @Override
    public void recordDyShare(int position, String dyid, String orgid) {
        // The share record is sent without a callback, so neither success nor failure reaches the
        // view.
        new RecommentModelImpl().recordDyShare(dyid, position, orgid);
    }
}
