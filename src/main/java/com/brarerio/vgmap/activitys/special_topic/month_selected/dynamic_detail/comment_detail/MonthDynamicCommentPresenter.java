/*
 * Drives a screen that shows one comment with its paged replies, and handles praising, replying to
 * and deleting replies. The constructor registers itself with the view and builds the paging
 * model. Model callbacks pass each page to handleData. handleData replaces infoBean and refills or
 * extends mReplyList, the same list the view reads through getReplyList. Write actions ask for
 * login first, then call OperateMonthSeletedModelImpl, and after a success they post an
 * ImgTexChangeEvent on RxBus. Every async callback checks isViewFinished first, so a closed view
 * is never touched.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.comment_detail;

import android.app.Activity;
import android.text.TextUtils;

import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.activitys.special_topic.month_selected.model.OperateMonthSeletedModelImpl;
import com.brarerio.vgmap.activitys.special_topic.month_selected.model.PostDetailsCommentModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.ImgTexChangeEvent;
import com.brarerio.vgmap.event.RxBus;

import java.util.ArrayList;
import java.util.List;

public class MonthDynamicCommentPresenter implements MonthDynamicCommentContract.Presenter{

    /**
     * Several methods cast this to Activity to start login, so the view must be an Activity or a
     * ClassCastException follows.
     */
    private MonthDynamicCommentContract.View mView;
    /**
     * The same instance lives for the presenter's whole life and is only cleared and refilled, so
     * any holder of the reference sees each update.
     */
    private List<CommentDetailBean.ReplyListBean> mReplyList = new ArrayList<>();
    /**
     * Starts as an empty bean, so getCommentInfo returns it until the first page arrives, after
     * which handleData replaces it.
     */
    private CommentDetailBean infoBean = new CommentDetailBean();
    private PostDetailsCommentModelImpl model;
    private PostDetailsCommentModelImpl.CommentCallBack callBack;

    public MonthDynamicCommentPresenter(MonthDynamicCommentContract.View v){
        this.mView = v;
        mView.setPresenter(this);
        // The callback must exist before the model is built, because the model receives it in its
        // constructor; swapping these lines would hand the model null.
        initCommentCallBack();
        model = new PostDetailsCommentModelImpl(mView,mView.getCommentId(),callBack);

    }

    @Override
    public void start() {

    }

    private void initCommentCallBack() {
        callBack = new PostDetailsCommentModelImpl.CommentCallBack() {
            @Override
            public void errorCallBack(String m) {
                if (!mView.isViewFinished()) {
                    mView.toastMsg(m);
                }
            }

            @Override
            public void noMoreCallBack() {
                if (!mView.isViewFinished()) {
                    // Stops the pending load-more spinner and then turns load-more off, so no
                    // further page is asked for.
                    mView.finishLoadMore();
                    mView.setEnableLoadMore(false);
                }
            }

            @Override
            public void commentDataCallBack(CommentDetailBean b) {
                if (!mView.isViewFinished()) {
                    mView.finishLoadMore();
                    handleData(b);
                }
            }
        };

    }

    @Override
    public void clickZan(String momentId, String type, String uid) {
        // A user who is not logged in is sent to login and nothing else happens.
        if (!UserRepository.getInstance().userIsLogin()) {
            com.brarerio.vgmap.activitys.login.LoginActivity.start((Activity) mView);
        } else {
            if (UserRepository.getInstance().isSaleIdenty()) {
                mView.toastMsg("销售身份无法操作");
            } else {
                // Only type "00" is acted on, and any other value does nothing. The local count
                // and status change before the request returns, so the header updates at once.
                if (TextUtils.equals(type, "00")) {
                    infoBean.commentInfo.praiseStatus = type;
                    infoBean.commentInfo.praiseCount++;
                    mView.setHasZanFlg("01");
                    new OperateMonthSeletedModelImpl().assistCommentOperate(momentId, "00",uid, new BaseCallback<BaseResponseBean>() {
                        @Override
                        public void onSucceed(BaseResponseBean resp) {
                            if (!mView.isViewFinished()) {
                                RxBus.getInstance().post(new ImgTexChangeEvent());
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            if (!mView.isViewFinished()) {
                                mView.toastMsg(msg);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void commentPostOrDiscussitem(String momentId, String pCommId, String commId, String comment,String toUid,String name) {
        // A blank or null comment is dropped without a request or a message.
        if (!UserRepository.getInstance().userIsLogin()) {
            com.brarerio.vgmap.activitys.login.LoginActivity.start((Activity) mView);
        } else {
            if (!TextUtils.isEmpty(comment)) {
                new OperateMonthSeletedModelImpl().commentPostDetail(momentId, pCommId, commId, comment,toUid,name, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean resp) {
                        if (!mView.isViewFinished()) {
                            // Reloads from page one so the new reply appears, and handleData
                            // clears the old list first.
                            commentDetailRefresh();
                            RxBus.getInstance().post(new ImgTexChangeEvent());
                            mView.toastMsg("回复成功");
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        if (!mView.isViewFinished()) {
                            mView.toastMsg(msg);
                        }
                    }
                });
            }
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
    public void clickReplyBottom(String bizid) {
        if (!UserRepository.getInstance().userIsLogin()) {
            com.brarerio.vgmap.activitys.login.LoginActivity.start((Activity) mView);
        } else {
            if (UserRepository.getInstance().isSaleIdenty()) {
                mView.toastMsg("销售身份无法操作");
            } else {
                mView.showCommentReplyDialog(bizid);
            }
        }
    }

    @Override
    public void itemLongClickDelete(CommentDetailBean.ReplyListBean bean, int layoutPosition) {
        if (UserRepository.getInstance().userIsLogin()) {
            // Only the author of a reply, matched by uid, gets the delete dialog; other items and
            // logged-out users get no response.
            if (TextUtils.equals(bean.uid, UserRepository.getInstance().getUid())) {
                mView.showItemCheckDialogFragment(bean.commentId);
            }
        }
    }


    /**
     * 删除回复
     *
     * @param commentId
     * @param isTopCommentDelete
     */
    @Override
    public void deleteComment(String commentId, boolean isTopCommentDelete) {
        new OperateMonthSeletedModelImpl().deleteMonthComment(commentId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean resp) {
                if (!mView.isViewFinished()) {
                    mView.toastMsg("删除成功");
                    // Deleting the top comment closes the screen because its subject is gone.
                    // Deleting a reply refreshes the list instead. Both paths post the change
                    // event.
                    if (isTopCommentDelete) {
                        RxBus.getInstance().post(new ImgTexChangeEvent());
                        mView.finisheActivity();
                    } else {
                        RxBus.getInstance().post(new ImgTexChangeEvent());
                        commentDetailRefresh();
                    }
                }

            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinished()) {
                    mView.toastMsg(msg);
                }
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


    /**
     * For example, page 1 with 3 replies and totalPages 2 clears the list, enables load-more and
     * adds 3; page 2 then appends its replies. Page 1 with no replies shows the empty view and
     * returns before the list is touched.
     */
    private void handleData(CommentDetailBean b) {
        infoBean = b;
        mView.setTopInfo(b);


        if (b.pager.currentPage == 1) {
            mReplyList.clear();
            if (b.replyList == null || b.replyList.size() == 0) {
                mView.setNoDataView();
                return;
            } else {
                if (b.pager.totalPages > 1) {
                    mView.setEnableLoadMore(true);
                }
                mView.resetNoDataView();
            }
        }
        // On pages after the first, replyList is appended with no null check, so it must not be
        // null there.
        mReplyList.addAll(b.replyList);
        mView.adapterNotifyChange();
    }

}
