/*
 * Sends either a new top-level comment or a reply on a feed item, then reports the result to the
 * bound view. onClickPublishBtn picks publishComment or publishReply, and each of those routes
 * type "03" items to the call endpoints keyed by cid and all other items to the dynamic endpoints
 * keyed by dyid. setFiledValue fills the shared mOrgSta, mRoleSta and mRbiid fields that these
 * requests send, and until it runs they are null. A successful send posts RefreshCommentEvent on
 * RxBus, which the comment list dialog uses to update its count and reload.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic.comment_dialog.comment;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.even.TabCircleCallLikeAndComEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.even.TabCircleDynamicLikeAndComEven;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.DynamicCommentBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.OrgDynamicDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;
import com.brarerio.vgmap.event.RefreshCommentEvent;
import com.brarerio.vgmap.event.RxBus;

public class CommentPresenter implements CommentContract.Presenter {

    private CommentContract.View mView;

    /**
     * Role status: "01" for an org identity, "00" otherwise. Set only by setFiledValue and sent
     * with both comments and replies.
     */
    private String mRoleSta;
    /**
     * Org status: "00" when only a test org is present, "01" otherwise. Left untouched for users
     * who are neither org identities nor logged-in normal users with an org identity.
     */
    private String mOrgSta;
    /**
     * rbiid of the first marker passed to setFiledValue. Only top-level comments send it; replies
     * do not.
     */
    private String mRbiid;
    /**
     * Registers itself with the view through setPresenter, so constructing the presenter is enough
     * to wire both sides together.
     */
    public CommentPresenter(CommentContract.View view){
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * A null data bean makes the click do nothing. comData and argId are accepted but not used
     * here; argUid and argName only matter for replies.
     */
    @Override
    public void onClickPublishBtn(OrgDynamicDetailBean.ListBean data, DynamicCommentBean.ListBean comData, String argId,
                                  String argName, String argUid, String content, boolean isReply) {
        if(data != null){
            if(isReply){
                publishReply(argUid,data,argName,content);
            }else{
                publishComment(data, content);
            }
        }
    }

    @Override
    public void setFiledValue(MarkerListBean listBean) {
        // Only the first list entry is read. A null or empty list keeps whatever rbiid was set
        // before.
        if(listBean != null && listBean.list != null && listBean.list.size() > 0){
            mRbiid = String.valueOf(listBean.list.get(0).rbiid);
        }
        // The same "00"/"01" choice appears in both branches. A null listBean counts as not
        // test-only, so an org user with listBean null gets "01".
        if (UserRepository.getInstance().isOrgIdenty()) {
                if (listBean != null && listBean.isOnlyHasTestOrg()) {
                    //体验
                    mOrgSta = "00";
                } else {
                    mOrgSta = "01";
                }
        }else if (UserRepository.getInstance().userIsLogin()
                && UserRepository.getInstance().isNormalIdenty()
                && UserRepository.getInstance().isHasOrgIdentity()) {
            if (listBean != null && listBean.isOnlyHasTestOrg()) {
                //体验
                mOrgSta = "00";
            } else {
                mOrgSta = "01";
            }
        }

        // Depends only on the user's identity, not on listBean.
        if(UserRepository.getInstance().isOrgIdenty()){
            mRoleSta = "01";
        }else{
            mRoleSta = "00";
        }
    }

    private void publishComment(final OrgDynamicDetailBean.ListBean dydata, String content) {
        //评论
        mView.showHud();

        BaseCallback callback = new BaseCallback<BaseResponseBean>() {

            @Override
            public void onSucceed(BaseResponseBean data) {
                // Once the view reports it is finished, the callback stops early so it never
                // touches a dead view or posts the events.
                if (mView.isViewFinish()) {
                    return;
                }
                //同时发送两个消息，主评论触发自增加一
                RxBus.getInstance().post(new RefreshCommentEvent());
                mView.toastMsg("评论成功");
                mView.onCommentSucced();
                mView.disMissHud();

                // Tells the circle tab which item's counters to change: call items by cid, others
                // by dyid.
                if (TextUtils.equals(dydata.type,"03")){
                    RxBus.getInstance().post(new TabCircleCallLikeAndComEven(dydata.cid,0,1));
                }else {
                    RxBus.getInstance().post(new TabCircleDynamicLikeAndComEven(dydata.dyid, 0, 1));
                }
            }

            @Override
            public void onError(String msg) {
                // When the view is finished, nothing is shown and the HUD is left as is.
                if (mView.isViewFinish()) {
                    return;
                }

                mView.disMissHud();
                mView.toastMsg("评论失败：" + msg);

            }

        };

        if (TextUtils.equals(dydata.type,"03")){
            new RecommentModelImpl().setCommentCall(dydata.cid, content, mOrgSta, mRoleSta, mRbiid, callback);
        }else {
            new RecommentModelImpl().releaseDynamicComment(dydata.dyid, content, mOrgSta, mRoleSta, mRbiid, callback);
        }
    }

    /**
     * Unlike publishComment, a successful reply posts only RefreshCommentEvent, not the tab
     * like/comment event.
     */
    private void publishReply(String argUid, final OrgDynamicDetailBean.ListBean dydata, String argName, String content) {
        //回复
        mView.showHud();
        BaseCallback callback = new BaseCallback<BaseResponseBean>() {

            @Override
            public void onSucceed(BaseResponseBean data) {
                if (mView.isViewFinish()) {
                    return;
                }
                RxBus.getInstance().post(new RefreshCommentEvent());
                mView.disMissHud();
                mView.toastMsg("回复成功");
                mView.onCommentSucced();

            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.disMissHud();
                // Replies reuse the comment-failure message prefix.
                mView.toastMsg("评论失败：" + msg);

            }
        };
        // The same type "03" split as publishComment, but mRbiid is not passed to either reply
        // endpoint.
        if (TextUtils.equals(dydata.type,"03")){
            new RecommentModelImpl().replyCallComment(argUid, dydata.cid, argName, content, mOrgSta, mRoleSta, callback);

        }else {
            new RecommentModelImpl().replyDynamicComment(argUid, dydata.dyid, argName, content, mOrgSta, mRoleSta, callback);
        }
    }


}
