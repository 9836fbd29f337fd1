/*
 * Declares the two sides of the comment-detail screen: the Presenter loads, pages, posts, likes
 * and deletes, while the View exposes the screen's ids and the display updates the presenter
 * drives.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.comment_detail;

import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface MonthDynamicCommentContract {

    interface Presenter extends BasePresenter {

        void commentDetailRefresh();

        void commentDetailLoadMore();

        void clickReplyBottom(String editStr);

        /**
         * The activity passes an empty string for urlImgList and a fixed "01" for maskFlg.
         */
        void commentPostOrDiscussitem(String postid, String replyId, String touserId, String content,
                                      String urlImgList,String maskFlg);

        List<CommentDetailBean.ReplyListBean> getReplyList();

        /**
         * The activity calls this with the comment id, its current praiseStatus and the author's
         * uid.
         */
        void clickZan(String replyid, String status, String toUserId);

        void itemLongClickDelete(CommentDetailBean.ReplyListBean replysBean, int pos);

        CommentDetailBean getCommentInfo();

        /**
         * The activity passes true when deleting the whole comment and false for a single reply.
         */
        void deleteComment(String commentid, boolean isFirst);
    }


    interface View extends BaseView<Presenter> {
        boolean isViewFinished();

        void toastMsg(String msg);

        void showHud(String str);

        void dismissHud();

        void finisheActivity();

        String getCommentId();

        String getToUserId();

        String getPosterId();

        /**
         * The activity's implementation ignores this argument.
         */
        void setHasZanFlg(String hasZanFlg);

        void setEnableLoadMore(boolean enableLoadMore);

        void finishLoadMore();

        void setNoDataView();

        void resetNoDataView();

        void showCommentReplyDialog(String editstr);

        void adapterNotifyChange();

        void setTopInfo(CommentDetailBean infoBean);

        void showItemCheckDialogFragment(String replyId);
    }
}
