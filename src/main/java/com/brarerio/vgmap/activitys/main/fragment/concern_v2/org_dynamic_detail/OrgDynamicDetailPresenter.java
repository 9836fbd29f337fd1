/*
 * Implements the screen's presenter. The constructor registers it with the view, and the only
 * state it keeps is that view reference. getRequestUrl and getRequestParams describe the list
 * request. Each action method creates a fresh model object, makes an asynchronous call, and on
 * reply either updates the affected ListBean flag and asks the view to refresh, or passes the
 * error text to showMsg.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.org_dynamic_detail;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgDynamicDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.collect.CollectModelImpl;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;

import java.util.HashMap;
import java.util.Map;

public class OrgDynamicDetailPresenter implements OrgDynamicDetailContract.Presenter {

    private OrgDynamicDetailContract.View mView;

    public OrgDynamicDetailPresenter(OrgDynamicDetailContract.View view){
        this.mView=view;
        // The view receives its presenter here, so it must be able to accept setPresenter while
        // the presenter is still being built.
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public String getRequestUrl() {
        return "code/appMapListRbidynamic";
    }

    @Override
    public Map<String, String> getRequestParams(String rbi, String page) {
        final Map<String, String> map = new HashMap<>();
        // Logged-out requests still carry the authId and uid keys, with empty values. For example,
        // logged out with rbi "7" and page "" gives {authId:"", uid:"", rbiid:"7"}.
        if (UserRepository.getInstance().userIsLogin()) {
            map.put("authId", UserRepository.getInstance().getAuthId());
            map.put("uid", UserRepository.getInstance().getUid());
        } else {
            map.put("authId", "");
            map.put("uid", "");
        }
        // The page value is sent under the dyid key, and only when it is non-empty, so a null or
        // empty value leaves dyid out.
        if (!TextUtils.isEmpty(page))
            map.put("dyid", page);
        map.put("rbiid", rbi);
        return map;
    }


    @Override
    public void setDynamicZan(String dyid, final boolean state, final OrgDynamicDetailBean.ListBean listBean) {

        new RecommentModelImpl().setDynamicZan(dyid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean obj) {
                // The local liksta flag is flipped to "01" or "00" so the item can be redrawn
                // without reloading. Only the unlike path shows a message.
                if (state){
                    listBean.liksta="01";
                }else{
                    listBean.liksta="00";
                    mView.showMsg("取消点赞");
                }
                mView.Succend();
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void setCollectionDynamic(String id, String dyid, final String favsta,final OrgDynamicDetailBean.ListBean listBean) {
        // favsta is the item's current state. When it is "01" the item becomes "00" and the view
        // shows the cancel message; otherwise it becomes "01".
        new CollectModelImpl().collectOrRemove(id, dyid, "06", favsta, null, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean baseBean) {
                // This is the only callback that checks whether the view is finished. The others
                // call mView regardless.
                if (!mView.isViewFinished()) {
                    if (TextUtils.equals(favsta, "01")) {
                        mView.showMsg("取消收藏");
                        listBean.favsta="00";
                    }else{
                        mView.showMsg("收藏成功");
                        listBean.favsta="01";
                    }
                    mView.Succend();
                }
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void setClickFollow(int rbiId, boolean isFlagFol) {
        // A logged-out user is sent to followLogin. A logged-in user who fails isNormalIdenty gets
        // no request and no message. An unfollow goes to the view's removeDialog instead of
        // calling removeFollow directly.
        if (UserRepository.getInstance().userIsLogin()) {
            if (UserRepository.getInstance().isNormalIdenty()) {
                if (isFlagFol) {
                    followOrg(String.valueOf(rbiId));
                } else {
                    mView.removeDialog(String.valueOf(rbiId));
                }
            }
        } else {
            mView.followLogin();
        }
    }

    @Override
    public void followOrg(String pagern) {
        new RecommentModelImpl().followOrg(pagern, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean obj) {
                mView.showMsg("成功关注");
                // followSuccend takes true after a follow and false after a removal, so the view
                // can set its button state from the argument.
                mView.followSuccend(true);
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void removeFollow(String pagern) {
        new RecommentModelImpl().removeFollow(pagern, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean obj) {
                mView.showMsg("取消关注");
                mView.followSuccend(false);
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void setDeleteDynamic(String dyid) {
        new RecommentModelImpl().setDeleteDynamic(dyid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean obj) {
                // A successful delete shows no message here; the view's deleteSuccend handles the
                // result.
                mView.deleteSuccend();
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }

    @Override
    public void recordDyShare(int type, String dyid, String channels) {
        // This call has no callback, so failures are not reported to the view. The model takes
        // dyid first and the int second.
        new RecommentModelImpl().recordDyShare(dyid, type, channels);
    }
}
