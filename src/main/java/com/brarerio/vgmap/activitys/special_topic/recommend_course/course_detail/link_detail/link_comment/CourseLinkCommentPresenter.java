/*
 * Decides what the link-comment screen does on reply, back and bus events, and keeps as its only
 * state the post detail received in a ForumsPostDetailEvent. Both reply actions open the login
 * screen when no user is logged in. Comment upload shows a HUD, and its callbacks touch the view
 * only while it is not finishing. Back returns the post's reply count once post detail has
 * arrived, and otherwise performs a plain back.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.link_detail.link_comment;

import android.app.Activity;
import android.view.View;

import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model.OperateGoodCourseModelImpl;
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

public class CourseLinkCommentPresenter implements CourseLinkCommentContract.Presenter {

    private CourseLinkCommentContract.View mView;
    /**
     * Null until a ForumsPostDetailEvent arrives; after that it decides how back behaves and
     * supplies getInfoData.
     */
    private ForumsPostDetailBean topInfoBean;


    public CourseLinkCommentPresenter(CourseLinkCommentContract.View view) {
        mView = view;
        // Registers itself with the view, so constructing the presenter is enough to connect the
        // two.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void commentPicJson(String postId, String commentId, String userId, String content, List<ForumsPublishPicJson> picList,String type) {
        if (!UserRepository.getInstance().userIsLogin()) {
            // The view is cast to Activity to launch login, so it must be an Activity.
            LoginActivity.start((Activity) mView);
        } else {
            UploadCommentData data = new UploadCommentData();
            data.postId = postId;
            data.commentId = commentId;
            data.userId = userId;
            data.content = content;
            data.picList = picList;
            data.type = type;
            mView.showHud("正在评论");
            new OperateGoodCourseModelImpl().uploadAndComment(data, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    // The upload can complete after the screen has begun closing; checking first
                    // keeps the HUD, refresh and toast away from a finishing activity.
                    if (!mView.isViewFinished()) {
                        mView.refreshChildFragmentWithoutSort();
                        mView.dismissHud();
                        mView.toastMsg("评论成功");
                    }
                }

                @Override
                public void onError(String message) {
                    if (!mView.isViewFinished()) {
                        mView.dismissHud();
                        mView.toastMsg(message);
                    }
                }
            });
        }
    }

    @Override
    public void onBackClicked() {
        if (topInfoBean != null) {
            mView.setResultData(topInfoBean.postInfo.replyCount);
        } else {
            mView.singleBack();
        }
    }

    @Override
    public void receiveEvent(Object event) {
        if (event instanceof ForumsPostDetailEvent) {
            topInfoBean = ((ForumsPostDetailEvent) event).infoBean;
            // The event that sets topInfoBean also reveals the reply bar, so replies become
            // reachable only once post info exists.
            mView.setBottomVis(View.VISIBLE);
        }else if (event instanceof PostCommentDetailEvent) {
            // A comment-detail event and a login event both reload the lists without changing the
            // sort.
            mView.refreshChildFragmentWithoutSort();
        } else if (event instanceof LoginEvent) {
            mView.refreshChildFragmentWithoutSort();
        }
    }

    @Override
    public void clickReply() {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else {
            // Logged-in users with a sale identity get a toast instead of the reply dialog.
            if (UserRepository.getInstance().isSaleIdenty()) {
                mView.toastMsg("销售身份无法操作");
            }else {
                mView.showReplyDialogFragment();
            }
        }
    }

    @Override
    public ForumsPostDetailBean.PostInfoBean getInfoData() {
        // Reads the post info from the stored event; topInfoBean holds a value only after a
        // ForumsPostDetailEvent has been received.
        return topInfoBean.postInfo;
    }
}
