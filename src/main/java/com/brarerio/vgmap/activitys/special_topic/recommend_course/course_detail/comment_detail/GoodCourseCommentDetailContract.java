/*
 * Declares the two sides of the course comment detail screen: a Presenter that handles refresh,
 * paging, replies, zan (like) actions, deletion and the operation menus, and a View that the
 * presenter drives to update widgets, dialogs and the progress hud. The View also returns the
 * comment, poster and to-user ids, so the presenter reads screen state through it rather than
 * storing the ids itself.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.comment_detail;

import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;

import java.util.List;

public interface GoodCourseCommentDetailContract {

    /**
     * Paging uses two calls: commentDetailRefresh for the first page and commentDetailLoadMore for
     * later pages, and both feed the list that getCommentList returns.
     */
    interface Presenter extends BasePresenter{
        void receiveEvent(Object event);
        String getMainUserId();
        void commentDetailRefresh();
        void commentDetailLoadMore();
        List<ImageVideoItem> getMediaList();
        List<ForumsPublishPicJson> getTopImageList();
        void clickMoreOperate();
        void commentPostOrDiscussitem(String content, String posteId, String commentId, String toUserId, String type, String videoUrl);
        void clickReply(String content);
        /**
         * The position here matches the position that View.showItemOperateDialog receives, so a
         * long-press can be traced back to its list item.
         */
        void itemLongClickOperate(CommentDetailBean.ReplyListBean replyListBean, int position);
        void deleteItemComment(String commentId, boolean isSelf);
        void clickZan(String posteId, String commentId, String toUserId);
        /**
         * Item-level variant of clickZan; its position pairs with View.setItemHasZanFlg, while
         * clickZan pairs with setHasZanFlg.
         */
        void clickZanWithItem(String posteId, String commentId, String toUserId, int position);
        CommentDetailBean getCommentDetailBean();
        List<CommentDetailBean.ReplyListBean> getCommentList();
    }

    interface View extends BaseView<Presenter>{
        void finisheActivity();
        void toastMsg(String msg);
        void showHud(String msg);
        void dismissHud();
        void setItemHasZanFlg(int position);
        void setTopInfoData(CommentDetailBean info, boolean isrefresh);
        void setHasZanFlg();
        void adapterNotifyImgVideo();
        void setMarginLayoutParam(int leftDp, int rightDp, int topDp, int bottomDp);
        void showTopMoreOperateDialog();
        void setChangeDataView(CommentDetailBean commentDetailBean);
        /**
         * Lets the presenter check, after asynchronous work, whether the screen has already
         * finished before it calls other View methods.
         */
        boolean isViewFinished();
        void showCommentReplyDialog(String order_id);
        String getCommentId();
        String getPosterId();
        String getToUserId();
        void adapterNotifyCommentList();
        void setNoDataView();
        void resetNoDataView();
        void finishRefreshLoadMore();
        /**
         * Together with finishRefreshLoadMore, this controls the refresh/load-more widget state
         * once paging completes.
         */
        void setRefreshEnableLoarMore(boolean isRefresh);
        void setAssistEnable(boolean isAssist);
        void showItemOperateDialog(CommentDetailBean.ReplyListBean replyListBean, int position);
    }
}
