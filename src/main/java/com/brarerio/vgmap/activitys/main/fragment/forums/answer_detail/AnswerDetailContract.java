/*
 * Declares the two halves of the answer detail screen's contract. View lists what the presenter
 * can drive on screen: dialogs, toasts, a loading hud, adapter refreshes, follow and like state,
 * and finishing the screen. Presenter lists what the screen calls for user actions and data.
 * BaseView<Presenter> links the view side to this Presenter type.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.answer_detail;

import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;

import java.util.List;

public interface AnswerDetailContract {

    interface View extends BaseView<Presenter> {

        void setAssistEnable(boolean assistEnable);

        void toastMsg(String msg);

        void finishLoadMore();

        void notifyTopAdapter();

        void notifyBottomAdapter();

        void showDeleteItemReplyDialog(CommentDetailBean.ReplyListBean replyListBean, int adapterPosition);

        void showCheckRemoveConcernDialog(String focusStatus, String userId);

        void setNoDataView();

        void setEnableLoarMore(boolean e);

        void showHud(String msg);

        void dismissHud();

        void setConcernAchieved(boolean isFocued);

        boolean isViewFinished();

        /**
         * Takes one height and then three separate top margins, all ints. Callers must pass the
         * four values in exactly this order, since they share a type and a swap still compiles.
         */
        void setMarginLayoutParam(int height, int topConcernMargin, int topReplyMargin, int topZanMargin);

        String getPosterId();//lz id

        String getToUserId();//子评论 被回复者id

        String getCommentId();

        String getCoid();

        void showCommentReplyDialog(String hint);

        void setCanChangeViewData(CommentDetailBean commentDetailBean);

        void handleTopInfo(CommentDetailBean commentDetailBean, boolean isRefreshOrLoadMore);

        void setHasZanFlg(String isClickZan);

        void resetNodataView();

        void finisheActivity();
    }

    interface Presenter extends BasePresenter {

        //添加删除关注
        void clickTopConcern();

        void clickReply(String hint);

        void operateConcernStatus(String postId, String posterUserId);

        /**
         * One method covers both reply levels, and the boolean tells which kind of reply
         * flowpostid refers to.
         */
        void deleteItemReply(String flowpostid, boolean isTopReplyOrChildReply);

        void itemLongClickDelete(CommentDetailBean.ReplyListBean replyListBean, int adapterPosition);

        /**
         * Refresh and load-more both take a comment id. On the View side, finishLoadMore and
         * setEnableLoarMore give the presenter a way to end a load and turn off further paging.
         */
        void commentDetailRefresh(String commentId);

        void commentDetailLoadMore(String commentId);

        CommentDetailBean getCommentInfoBean();

        List<ImageVideoItem> getMediaList();//图片视频列表

        String getMainUserId();//用户id，非lz id，

        void clickZan(String flowpId, String isZan);

        /**
         * Takes six String arguments in a fixed order. Because they all share one type, swapping
         * two of them compiles but sends the wrong data.
         */
        void commentPostOrDiscussitem(String coid, String flowpostid, String puserId, String puserName, String content, String discussitemType);

        List<CommentDetailBean.ReplyListBean> getCommentList();

        List<ForumsPublishPicJson> getTopImgVideoList();
    }
}
