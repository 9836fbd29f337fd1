/*
 * Stores the post detail delivered over the event bus and makes the screen's decisions from the
 * login state and that detail. Its constructor registers it with the view through setPresenter. A
 * comment is packed into UploadCommentData and sent through OperateMonthSeletedModelImpl, and the
 * result callbacks do nothing once the view is finishing. topInfoBean stays null until a
 * ForumsPostDetailEvent arrives; the back handler and getInfoData both read it.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.link_detail.link_comment;

import android.app.Activity;
import android.view.View;

import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.model.OperateMonthSeletedModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.data.UploadCommentData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.ForumsPostDetailEvent;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.PostCommentDetailEvent;

import java.util.List;

public class MonthLinkCommentPresenter implements MonthLinkCommentContract.Presenter {
    private MonthLinkCommentContract.View mView;
    /**
     * Set only by receiveEvent, and read by onBackClicked and getInfoData.
     */
    private ForumsPostDetailBean topInfoBean;

    public MonthLinkCommentPresenter(MonthLinkCommentContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void commentPicJson(String postId, String commentId, String userId, String content, List<ForumsPublishPicJson> picList, String type) {
        // When no user is logged in, the login screen opens instead and the comment is not sent;
        // the view is cast to Activity, so it must be one.
        if(!UserRepository.getInstance().userIsLogin()){
            LoginActivity.start((Activity) mView);
        }else{
            UploadCommentData data=new UploadCommentData();
            data.postId=postId;
            data.commentId=commentId;
            data.userId=userId;
            data.content=content;
            data.picList=picList;
            data.type=type;

            // The HUD stays up until one of the two callbacks dismisses it.
            mView.showHud("正在评论");

            // A new model instance is created for each comment.
            OperateMonthSeletedModelImpl model=new OperateMonthSeletedModelImpl();
            model.uploadAndComment(data, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    // The callback may arrive after the user has left, so the HUD and lists are
                    // touched only while the view is not finishing.
                    if(!mView.isViewFinished()){
                        mView.refreshChildFragmentWithoutSort();//刷新两个列表
                        mView.dismissHud();
                        mView.toastMsg("评论成功");
                    }
                }

                @Override
                public void onError(String message) {
                    // The progress HUD is dismissed on this error path as well.
                    if(!mView.isViewFinished()){
                        mView.dismissHud();
                        mView.toastMsg(message);
                    }
                }
            });
        }
    }

    @Override
    public void onBackClicked() {
        // If the stored event carried a replyCount of 12, the launcher receives 12 under
        // ARG_COMMENT_COUNT; without an event, the screen closes through plain back handling with
        // no result data.
        if(topInfoBean!=null){
            mView.setResultData(topInfoBean.postInfo.replyCount);
        }else{
            mView.singleBack();
        }
    }

    @Override
    public void receiveEvent(Object o) {
        // A post-detail event stores the info and shows the reply bar; comment-detail and login
        // events reload both lists; any other type is ignored.
        if(o instanceof ForumsPostDetailEvent){
            ForumsPostDetailEvent event= (ForumsPostDetailEvent) o;
            topInfoBean=event.infoBean;
            mView.setBottomVis(View.VISIBLE);

        }else if(o instanceof PostCommentDetailEvent){
            mView.refreshChildFragmentWithoutSort();

        }else if(o instanceof LoginEvent){
            mView.refreshChildFragmentWithoutSort();
        }
    }

    @Override
    public void clickReply() {
        // Checks run in order: a logged-out user is sent to login, an account with sale identity
        // gets a toast, and only the remaining users see the reply dialog.
        if(!UserRepository.getInstance().userIsLogin()){
            LoginActivity.start((Activity) mView);
        }else if(UserRepository.getInstance().isSaleIdenty()){
            mView.toastMsg("销售身份无法操作");
        }else{
            mView.showReplyDialogFragment();
        }
    }

    @Override
    public ForumsPostDetailBean.PostInfoBean getInfoData() {
        // Requires a ForumsPostDetailEvent to have arrived first, because topInfoBean starts as
        // null.
        return topInfoBean.postInfo;
    }
}
