/*
 * Builds the list request for an organization's posts and sends like, favorite, delete and
 * share-record requests for single items. Each action picks a model method from the item's type,
 * with "03" taking the Call-named variants. Each callback edits the same ListBean that the list
 * shows, then asks the view to redraw or report.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.even.TabCircleCallLikeAndComEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.even.TabCircleDynamicLikeAndComEven;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgDynamicDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.collect.CollectModelImpl;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;
import com.brarerio.vgmap.event.RxBus;

import java.util.HashMap;
import java.util.Map;

public class OrgDynamicPresenter implements OrgDynamicContract.Presenter{

    private OrgDynamicContract.View mView;

    /**
     * Registers itself with the view at once, so the view must be ready to accept setPresenter
     * during construction.
     */
    public OrgDynamicPresenter(OrgDynamicContract.View view){
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }


    @Override
    public String getRequestUrl() {
        return "code/appMapNewListRbiAttention";
    }

    @Override
    public Map<String, String> getRequestParams(String orgId, String dyId) {
        Map<String, String> params = new HashMap<>();
        // Logged-out users still send authId and uid as empty strings, so both keys are always
        // present.
        if(UserRepository.getInstance().userIsLogin()){
            params.put("authId", UserRepository.getInstance().getAuthId());
            params.put("uid", UserRepository.getInstance().getUid());
        }else {
            params.put("authId", "");
            params.put("uid", "");
        }
        // dyid is added only when non-empty, so null or "" leaves the key out; rbiid is always
        // put, even when orgId is null.
        if(!TextUtils.isEmpty(dyId)){
            params.put("dyid",dyId);
        }
        params.put("rbiid",orgId);
        return params;
    }

    @Override
    public void setDynamicZan(final String id, final boolean isLike, final OrgDynamicDetailBean.ListBean item) {
        BaseCallback callback = new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                // Updates the item in place: a like sets liksta to "01" and adds one, so likcnt 4
                // becomes 5; an unlike sets "00" and subtracts one.
                if (isLike) {
                    item.liksta = "01";
                    item.likcnt = item.likcnt + 1;
                    // Only a like posts an RxBus event, with arguments id, 1, 0; type "03" picks
                    // the call event class and any other type picks the dynamic one.
                    if (TextUtils.equals(item.type, "03")) {
                        RxBus.getInstance().post(new TabCircleCallLikeAndComEven(id, 1, 0));
                    }else {
                        RxBus.getInstance().post(new TabCircleDynamicLikeAndComEven(id, 1, 0));
                    }
                } else {
                    item.liksta = "00";
                    item.likcnt = item.likcnt - 1;
                    mView.showMsg("取消点赞");
                }
                // Runs for both like and unlike, so the view redraws the changed item either way.
                mView.clickSuccend();

            }

            @Override
            public void onError(String errorMsg) {
                mView.showMsg(errorMsg);
            }
        };

        // Type "03" items go to setCallZan and all others to setDynamicZan, both with the same
        // callback.
        if (TextUtils.equals(item.type, "03")) {
            new RecommentModelImpl().setCallZan(id, callback);
        } else {
            new RecommentModelImpl().setDynamicZan(id, callback);
        }
    }

    @Override
    public void setCollectionDynamic(String orgId,final String baseId,final String status,final OrgDynamicDetailBean.ListBean item) {
        BaseCallback callback = new BaseCallback<BaseResponseBean>(){
            @Override
            public void onSucceed(BaseResponseBean bean) {
                // Once the view has finished, both the item change and the message are skipped.
                if(!mView.isViewFinished()){
                    // status is the state before the request: "01" means the item was favorited,
                    // so success sets favsta to "00"; any other value sets it to "01".
                    if(TextUtils.equals(status,"01")){
                        mView.showMsg("取消收藏");
                        item.favsta = "00";
                    }else {
                        mView.showMsg("收藏成功");
                        item.favsta = "01";
                    }
                    mView.clickSuccend();
                }
            }

            @Override
            public void onError(String errorMsg) {
                mView.showMsg(errorMsg);
            }
        };

        // Passes "05" for type "03" items and "06" otherwise, forwards status unchanged and passes
        // null as the fifth argument.
        if (TextUtils.equals(item.type, "03")) {
            new CollectModelImpl().collectOrRemove(orgId, baseId, "05", status, null, callback);
        } else {
            new CollectModelImpl().collectOrRemove(orgId, baseId, "06", status, null, callback);
        }
    }

    @Override
    public void setDeleteDynamic(OrgDynamicDetailBean.ListBean bean) {
        // The hud is shown before the request and hidden in either callback, but only while the
        // view is still alive.
        mView.showHud();
        BaseCallback callback = new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if(!mView.isViewFinished()) {
                    mView.dissMissHud();
                    mView.deleteSuccend();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if(!mView.isViewFinished()) {
                    mView.dissMissHud();
                    mView.showMsg(errorMsg);
                }
            }
        };
        // Type "03" items are removed through deleteCommentCall with cid, rbiid as text and orgid;
        // other items go through setDeleteDynamic with dyid alone.
        if (TextUtils.equals(bean.type, "03")) {
            new RecommentModelImpl().deleteCommentCall(bean.cid, String.valueOf(bean.rbiid), bean.orgid, callback);
        } else {
            new RecommentModelImpl().setDeleteDynamic(bean.dyid,callback);
        }
    }

    @Override
    public void recordDyShare(int position, String dyid,String orgid){
        // Passes dyid before position and gives no callback, so the view is not told of the
        // result.
        new RecommentModelImpl().recordDyShare(dyid, position,orgid);
    }

}
