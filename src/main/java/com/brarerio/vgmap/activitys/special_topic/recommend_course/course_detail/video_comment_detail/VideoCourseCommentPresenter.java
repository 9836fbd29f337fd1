/*
 * Presenter for a comment-detail screen: it loads a comment and its paged replies through a paging
 * model, keeps them in shared state, and carries out the user's actions through a separate
 * operation model. The constructor links itself to the view and builds the paging callback before
 * the model, because the model receives that callback. Each model response goes through
 * handleData, which replaces infoBean and resets the reply list on page 1 or appends to it on
 * later pages. Actions first check login, and most also check the sales identity. Successful posts
 * and deletes reload from page 1 through commentDetailRefresh.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.video_comment_detail;

import android.app.Activity;
import android.text.TextUtils;

import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model.GoodsCourseDetailsCommentModelImpl;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model.OperateGoodCourseModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.ImgTexChangeEvent;
import com.brarerio.vgmap.event.RxBus;

import java.util.ArrayList;
import java.util.List;

public class VideoCourseCommentPresenter implements VideoCourseCommentContract.Presenter {

    private VideoCourseCommentContract.View mView;

    private GoodsCourseDetailsCommentModelImpl model;

    /**
     * Receives the paging results. It is created in initCommentCallBack and handed to the model,
     * so it must exist before the model is built.
     */
    private GoodsCourseDetailsCommentModelImpl.CommentCallBack callBack;

    /**
     * The list object is created once and never replaced, so callers of getReplyList keep seeing
     * its current contents.
     */
    private List<CommentDetailBean.ReplyListBean> mReplyList = new ArrayList<>();
    /**
     * Starts as an empty bean and is replaced on every data callback. The view reads it through
     * getCommentInfo.
     */
    private CommentDetailBean infoBean = new CommentDetailBean();

    public VideoCourseCommentPresenter(VideoCourseCommentContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // This must run before the model is constructed. Otherwise the model would be given a null
        // callback.
        initCommentCallBack();
        model = new GoodsCourseDetailsCommentModelImpl(mView, mView.getCommentId(), callBack);
    }

    private void initCommentCallBack() {
        callBack = new GoodsCourseDetailsCommentModelImpl.CommentCallBack() {
            @Override
            public void errorCallBack(String msg) {
                // Every callback returns early once the view is finished, so a late network reply
                // never touches a closed screen.
                if (mView.isViewFinished()) return;
                mView.toastMsg(msg);
            }

            @Override
            public void noMoreCallBack() {
                if (mView.isViewFinished()) return;
                mView.finishLoadMore();
                // When no more pages are left, load-more is turned off until a later page-1
                // response turns it back on.
                mView.setEnableLoadMore(false);
            }

            @Override
            public void commentDataCallBack(CommentDetailBean bean) {
                if (mView.isViewFinished()) return;
                mView.finishLoadMore();
                handleData(bean);
            }
        };
    }

    private void handleData(CommentDetailBean data) {
        infoBean = data;

        mView.setTopInfo(data);

        // Page 1 is either a fresh load or a refresh, so old replies are cleared first. For
        // example, totalPages 3 clears the list, enables load-more and appends page 1, and then
        // pages 2 and 3 only append.
        if (data.pager.currentPage == 1) {
            mReplyList.clear();
            if (data.replyList == null || data.replyList.size() == 0) {
                // With no replies on page 1, it shows the empty state and returns before load-more
                // is enabled or any notify is sent.
                mView.setNoDataView();
                return;
            }
            //数据大于一页
            if (data.pager.totalPages > 1) {
                mView.setEnableLoadMore(true);
            }
            mView.resetNoDataView();
        }
        mReplyList.addAll(data.replyList);
        mView.adapterNotifyChange();
    }

    @Override
    public void start() {

    }

    @Override
    public void clickZan(String cpmmentId, String praiseStatus, String authorId) {
        if (!UserRepository.getInstance().userIsLogin()) {
            // The view is cast to Activity, so the view passed to the constructor must be an
            // Activity.
            LoginActivity.start((Activity) mView);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
        } else if (TextUtils.equals(praiseStatus, "00")) {
            //已赞数量加一
            infoBean.commentInfo.praiseStatus = "01";
            infoBean.commentInfo.praiseCount++;
            mView.setHasZanFlg("01");
            // The operation code sent here is "00". On success, an ImgTexChangeEvent is posted on
            // the RxBus.
            new OperateGoodCourseModelImpl().assistCommentOperate(cpmmentId, "00", authorId, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean data) {
                    if (mView.isViewFinished()) return;
                    RxBus.getInstance().post(new ImgTexChangeEvent());
                }

                @Override
                public void onError(String msg) {
                    if (mView.isViewFinished()) return;
                    mView.toastMsg(msg);
                }
            });
        }
    }

    @Override
    public void commentPostOrDiscussitem(String commentId, String teacherId, String toId, String content, String userName, String nodeOrId) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else if (!TextUtils.isEmpty(content)) {
            new OperateGoodCourseModelImpl().commentPostDetail(commentId, teacherId, toId, content, userName, nodeOrId, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean data) {
                    if (mView.isViewFinished()) return;
                    // After a successful reply, the list reloads from page 1 so the new reply
                    // appears.
                    commentDetailRefresh();
                    RxBus.getInstance().post(new ImgTexChangeEvent());
                    mView.toastMsg("回复成功");
                }

                @Override
                public void onError(String msg) {
                    if (mView.isViewFinished()) return;
                    mView.toastMsg(msg);
                }
            });
        }
    }

    @Override
    public void commentDetailRefresh() {
        model.refreshPostComment();
    }

    @Override
    public void commentDetailLoadMore() {
        model.loadMorePostComment();
    }

    @Override
    public void clickReplyBottom(String commentId) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
        } else {
            mView.showCommentReplyDialog(commentId);
        }
    }

    @Override
    public void itemLongClickDelete(CommentDetailBean.ReplyListBean data, int adapterPosition) {
        // Logged-out users get no dialog and are not sent to login.
        if (UserRepository.getInstance().userIsLogin()) {
            mView.showItemOperateDialog(data, adapterPosition);
        }
    }

    @Override
    public void deleteComment(String id, boolean isDelate) {
        // The isDelate flag is not passed on. A successful delete reloads from page 1.
        new OperateGoodCourseModelImpl().deleteMonthComment(id, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (mView.isViewFinished()) return;
                mView.toastMsg("删除成功");
                commentDetailRefresh();
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinished()) return;
                mView.toastMsg(msg);
            }
        });
    }

    @Override
    public List<CommentDetailBean.ReplyListBean> getReplyList() {
        return mReplyList;
    }

    @Override
    public CommentDetailBean getCommentInfo() {
        return infoBean;
    }
}
