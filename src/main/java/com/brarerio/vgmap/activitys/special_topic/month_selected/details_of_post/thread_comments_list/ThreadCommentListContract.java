/*
 * Defines the view and presenter pair behind one list of comments on a post. The presenter loads
 * the list, pages through it, and handles likes, replies and deletions. It drives the view through
 * these View callbacks: toasts, a HUD, adapter notifications, the empty state, load-more control
 * and dialogs. The view supplies the post id and the current sort type. When told to redraw, the
 * view reads the post detail and comment list back from the presenter.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;

import java.util.List;

public interface ThreadCommentListContract {
    interface View extends BaseView<Presenter>{

        void toastMsg(String msg);

        void showHud(String msg);

        void dismissHud();

        void finisheActivity();

        /**
         * Lets the presenter check whether the host screen is gone or closing before it touches
         * the UI from an asynchronous result.
         */
        boolean isViewFinished();

        String getPostId();

        void adapterNotifyChange();

        void adapterNotifyItemChange(int position);

        void setNodataView();

        void stopRecyclerview();

        void moveRecyclerviewToTop();

        void setEnableLoarMore(boolean isEnable);

        void finishLoadMore();

        void showCommentReplyDialog(ForumsPostDetailBean.CommenListBean bean);

        void showDeleteItemReplyDialog(String commentId, int position, String content);

        String getSortType();
    }

    interface Presenter extends BasePresenter{

        /**
         * Both loaders take the sort order, a segmentation flag and a comment type; the fragment
         * passes "00" or "" as the flag and "00" or "01" style codes as the type.
         */
        void detailListRefresh(String order, String segmentationSign, String commentType);

        void detailListLoarMore(String order, String segmentationSign, String commentType);

        ForumsPostDetailBean getPostDetailBean();

        List<ForumsPostDetailBean.CommenListBean> getCommentList();

        /**
         * clickStatus is the item's current praise status, and itemPosition is the row to redraw
         * afterwards through adapterNotifyItemChange.
         */
        void clickZan(String objectId, String clickStatus, String commentUid, int itemPosition);

        void clickCommentListItemreply(ForumsPostDetailBean.CommenListBean data);

        void commentPostOrDiscussitem( String objectId, String objectType, String questionUid, String content, String replayId, String commentType);

        void itemLongClickDelete(ForumsPostDetailBean.CommenListBean data, int itemPosition);

        void deleteItemComment(String commentId, int itemPosition);

        void replyItemLongClickDelete(ForumsPostDetailBean.CommenListBean listItemBean, ForumsPostDetailBean.CommenListBean.ReplyListBean replyListItemBean, int itemPosition);

        void receiveEvent(Object event);
    }

}
