/*
 * Defines the model-view-presenter contract for the comment-detail screen. The View side receives
 * UI commands from the presenter, such as showing data, dialogs, progress and empty states, and
 * supplies the ids the presenter needs. The Presenter side holds the detail bean and its lists and
 * handles refresh, paging, likes, replies, deletion and the more-actions menu.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail;

import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;

import java.util.List;

public interface CommentDetailContract {

    interface View extends BaseView<Presenter>{

        void setAssistEnable(boolean enable);
        void setNoDataView();
        void resetNoDataView();
        void setChangeDataView(CommentDetailBean commentDetailBean1);
        void adapterNotifyImgVideo();
        void adapterNotifyCommentList();
        /**
         * The boolean tells the view whether the update comes from a follow or like action rather
         * than a full data load.
         */
        void setTopInfoData(CommentDetailBean commentDetailBean, boolean isFollowOrLike);
        void showCommentReplyDialog(String toUserId);
        void setHasZanFlg();
        void setItemHasZanFlg(int position);
        /**
         * The presenter reads these ids from the view instead of storing them itself, so the view
         * must hold them before refresh or reply calls run.
         */
        String getToUserId();
        String getCoid();
        String getCommentId();
        String getPosterId();
        void setMarginLayoutParam(int px1, int px2, int px3, int px4);
        boolean isViewFinished();
        void showHud(String message);
        void dismissHud();
        void toastMsg(String text);
        /**
         * The presenter switches load-more on or off, for example when a page comes back short.
         */
        void setRefreshEnableLoarMore(boolean isLoadMore);
        void finishRefreshLoadMore();
        void showItemOperateDialog(CommentDetailBean.ReplyListBean item, int index);
        void showTopMoreOperateDialog();
        void finisheActivity();
    }

    interface Presenter extends BasePresenter{

        void receiveEvent(Object object);
        CommentDetailBean getCommentDetailBean();
        List<ImageVideoItem> getMediaList();
        List<ForumsPublishPicJson> getTopImageList();
        List<CommentDetailBean.ReplyListBean> getCommentList();
        void itemLongClickOperate(CommentDetailBean.ReplyListBean item, int position);
        void commentDetailRefresh(String coid);
        void commentDetailLoadMore(String coid);
        void clickReply(String discusscon);
        void clickZan(String coid, String commentid);
        /**
         * Unlike clickZan, this variant carries the list position, so the view can update one
         * reply row through setItemHasZanFlg.
         */
        void clickZanWithItem(String coid, String commentid, int position);
        void commentPostOrDiscussitem(String coid, String commentid, String toUserId, String discusscon, String opflag, String picurl);
        /**
         * isReply selects whether the id refers to a nested reply or to a top-level comment.
         */
        void deleteItemComment(String commentid, boolean isReply);
        void clickMoreOperate();
        String getMainUserId();
    }
}
