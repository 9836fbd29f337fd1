/*
 * Runs the comment-detail screen. Refresh and load-more requests go to a
 * ForumsPostCommentModelImpl, which reports pages through the LiveDataCallBack built here;
 * handleData merges each page into mReplyList and infoBean and then tells the view to redraw.
 * Likes, replies and deletes each use a new PostDetailModelImpl, and successful writes post an
 * ImgTexChangeEvent on RxBus. A reply, or a delete that keeps the screen open, triggers a fresh
 * page-one load. Login-gated actions cast the view to Activity, so the view must be an Activity.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment.detail;

import android.app.Activity;
import android.text.TextUtils;

import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.model.ForumsPostCommentModel;
import com.brarerio.vgmap.activitys.main.fragment.forums.model.ForumsPostCommentModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.model.PostDetailModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.ImgTexChangeEvent;
import com.brarerio.vgmap.event.RxBus;

import java.util.ArrayList;
import java.util.List;

public class ImgtesCommentDetailPresenter implements ImgtesCommentDetailContract.Presenter {

    private ImgtesCommentDetailContract.View mView;
    /**
     * Returned by getReplyList. handleData clears and appends to this same instance rather than
     * replacing it, so a caller holding the list sees every update.
     */
    private List<CommentDetailBean.ReplyListBean> mReplyList = new ArrayList<>();
    private ForumsPostCommentModel model;
    /**
     * Replaced by each loaded page in handleData; clickZan edits its commentInfo in place.
     */
    private CommentDetailBean infoBean = new CommentDetailBean();

    private ForumsPostCommentModelImpl.LiveDataCallBack callBack;

    public ImgtesCommentDetailPresenter(ImgtesCommentDetailContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        // The callback must exist before the next line builds the model, because the model takes
        // it in its constructor.
        initCommentCallBack();
        model = new ForumsPostCommentModelImpl(mView.getCommentId(), mView, callBack);
    }

    @Override
    public void start() {

    }

    private void initCommentCallBack() {
        callBack = new ForumsPostCommentModelImpl.LiveDataCallBack() {
            @Override
            public void dataOnChangeCallBack(CommentDetailBean bean) {
                // Each callback returns early once the view is finished, so late network results
                // never touch a closed screen.
                if (mView.isViewFinished()) {
                    return;
                }
                mView.finishLoadMore();
                handleData(bean);
            }

            @Override
            public void noMoreDataCallBack() {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.finishLoadMore();
                // Turns load-more off once the model reports no further pages; handleData turns it
                // back on when page one reports more than one page.
                mView.setEnableLoadMore(false);
            }

            @Override
            public void errorLoadCallBack(String msg) {
                if (mView.isViewFinished()) {
                    return;
                }

                mView.toastMsg(msg);
            }
        };
    }

    @Override
    public void clickZan(String commentId, String status) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
            return;
        }

        if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
            return;
        }

        // Only the status "00" does anything here. The count and status change, and the view flag
        // is set, before the request is sent, so the screen updates at once. Any other status does
        // nothing, and onError only shows the message.
        if (TextUtils.equals(status, "00")) {
            infoBean.commentInfo.praiseStatus = status;
            infoBean.commentInfo.praiseCount++;
            mView.setHasZanFlg("01");

            new PostDetailModelImpl().assistCommentOperate(commentId, "00", new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean data) {
                    if (mView.isViewFinished()) {
                        return;
                    }

                    RxBus.getInstance().post(new ImgTexChangeEvent());
                }

                @Override
                public void onError(String msg) {
                    if (mView.isViewFinished()) {
                        return;
                    }

                    mView.toastMsg(msg);
                }
            });
        }
    }

    /**
     * 评论回复
     */
    @Override
    public void commentPostOrDiscussitem(String coid, String to, String toid, String condiscus, String discussid, String replyId) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
            return;
        }

        // Empty reply text sends nothing and gives no feedback.
        if (!TextUtils.isEmpty(condiscus)) {
            new PostDetailModelImpl().commentPostDetail(coid, to, toid, condiscus, discussid, replyId, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean data) {
                    if (mView.isViewFinished()) {
                        return;
                    }

                    // Reloads page one using the view's coid rather than the coid argument, so the
                    // new reply appears.
                    commentDetailRefresh(mView.getCoid());
                    RxBus.getInstance().post(new ImgTexChangeEvent());

                    mView.toastMsg("回复成功");
                }

                @Override
                public void onError(String msg) {
                    if (mView.isViewFinished()) {
                        return;
                    }

                    mView.toastMsg(msg);
                }
            });
        }
    }

    //回复列表接口
    @Override
    public void commentDetailRefresh(String coid) {
        // Both loads pass "02" to the model along with the coid; results arrive through callBack,
        // not as a return value.
        model.forumsCommentDetailRefresh(coid, "02");
    }

    @Override
    public void commentDetailLoadMore(String coid) {
        model.forumsCommentDetailLoadMore(coid, "02");
    }

    @Override
    public void clickReplyBottom(String cid) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
            return;
        }

        if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
            return;
        }

        mView.showCommentReplyDialog(cid);
    }

    //itemlongClick删除
    @Override
    public void itemLongClickDelete(CommentDetailBean.ReplyListBean data, int adapterPosition) {
        // The delete dialog opens only for a logged-in user who wrote the reply; for anyone else a
        // long press does nothing.
        if (UserRepository.getInstance().userIsLogin()) {
            if (TextUtils.equals(data.uid, UserRepository.getInstance().getUid())) {
                mView.showItemCheckDialogFragment(data.commentId);
            }
        }
    }

    /**
     * 删除评论
     */
    @Override
    public void deleteComment(String commentId, final boolean finishOnDelete) {
        new PostDetailModelImpl().deleteDetailComment(commentId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (mView.isViewFinished()) {
                    return;
                }

                mView.toastMsg("删除成功");

                // Both branches post the change event; closing the screen skips the reload.
                if (finishOnDelete) {
                    RxBus.getInstance().post(new ImgTexChangeEvent());
                    mView.finisheActivity();
                } else {
                    RxBus.getInstance().post(new ImgTexChangeEvent());
                    commentDetailRefresh(mView.getCoid());
                }
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinished()) {
                    return;
                }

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

    private void handleData(CommentDetailBean bean) {
        infoBean = bean;

        mView.setTopInfo(bean);

        // Page one clears the list first. Example: page 1 of 3 with 10 replies clears the list,
        // enables load-more and appends 10; page 2 then appends without clearing. A first page
        // with no replies shows the empty view and returns before the append.
        if (bean.pager.currentPage == 1) {
            mReplyList.clear();
            if (bean.replyList == null || bean.replyList.size() == 0) {
                mView.setNoDataView();
                return;
            }

            if (bean.pager.totalPages > 1) {
                mView.setEnableLoadMore(true);
            }
            mView.resetNoDataView();
        }

        mReplyList.addAll(bean.replyList);
        mView.adapterNotifyChange();
    }
}
