/*
 * Declares the two sides of the comment-detail screen. The presenter receives user actions and
 * load requests. The view draws the top comment, the reply list, dialogs, toasts and the load-more
 * state, and the presenter calls back into it after each network result.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment.detail;

import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface ImgtesCommentDetailContract {
    interface Presenter extends BasePresenter{

        void clickZan(String cid, String status);

        void commentPostOrDiscussitem(String coid, String to, String toid, String condiscuss, String discussid, String replyId);

        void commentDetailRefresh(String coid);

        void commentDetailLoadMore(String coid);

        void clickReplyBottom(String commentId);

        void itemLongClickDelete(CommentDetailBean.ReplyListBean data, int adapterPosition);

        /**
         * The boolean decides what happens after a successful delete: the screen closes, or the
         * reply list reloads.
         */
        void deleteComment(String cid, boolean b);

        List<CommentDetailBean.ReplyListBean> getReplyList();

        CommentDetailBean getCommentInfo();
    }
    interface View extends BaseView<ImgtesCommentDetailContract.Presenter> {
        void setTopInfo(CommentDetailBean body);

        void adapterNotifyChange();

        void showItemCheckDialogFragment(String body);

        void toastMsg(String s);

        void setHasZanFlg(String s);

        void showCommentReplyDialog(String cid);

        void setNoDataView();

        void resetNoDataView();

        void finishLoadMore();

        void setEnableLoadMore(boolean b);

        /**
         * Every asynchronous result handler in the presenter checks this first, so nothing is
         * drawn after the screen is gone.
         */
        boolean isViewFinished();

        void showHud(String msg);

        void dismissHud();

        String getCoid();

        void finisheActivity();

        /**
         * Read once, in the presenter's constructor, to build its model; getCoid is read later for
         * each reload.
         */
        String getCommentId();

        String getPosterId();

        String getToUserId();
    }
}
