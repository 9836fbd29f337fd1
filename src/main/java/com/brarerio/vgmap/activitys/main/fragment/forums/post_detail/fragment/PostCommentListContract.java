/*
 * Defines the view/presenter contract for a post's comment list. The View side exposes operations
 * the presenter drives, such as HUD, toasts, dialogs, refresh and load-more state and list
 * notifications. It also offers getters for the current post id, see type and sort type. The
 * Presenter side takes user actions and list requests, and it holds the loaded post detail and
 * comment list, which the View reads back when redrawing.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.fragment;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;

import java.util.List;

public interface PostCommentListContract {

    interface View extends BaseView<Presneter> {

        void toastMsg(String msg);

        void showHud(String label);

        void dismissHud();

        boolean isViewFinished();

        void finisheActivity();

        String getPosterId();

        void adapterNotifyChange();

        void adapterNotifyItemChange(int position);

        void setNodataView();

        void stopRecyclerview();

        void moveRecyclerviewToTop();

        String getSeeType();

        void showCommentReplyDialog(ForumsPostDetailBean.CommenListBean commenListBean);

        void showHasDeleteDialog();

        String getSortType();

        void dismissRefresh();

        void setEnableLoarMore(boolean enable);

        void finishLoadMore();

        void showDeleteItemReplyDialog(ForumsPostDetailBean.CommenListBean commenListBean, int position);
    }


    interface Presneter extends BasePresenter {

        /**
         * Refresh and load-more take the same four strings in the same order (sort type, type
         * flag, see type, comment id), matching how the fragment calls them.
         */
        void detailListRefresh(String sortType, String typeFlag, String seeType, String commentId);

        void detailListLoarMore(String sortType, String typeFlag, String seeType, String commentId);

        void clickZan(String commentId, String praiseStatus, int position);

        void clickCommentListItemreply(ForumsPostDetailBean.CommenListBean item);

        void commentPostOrDiscussitem(String postId, String commentId, String replyUserId, String msgContent, String replyId, String typeFlag);

        ForumsPostDetailBean getPostDetailBean();

        /**
         * Accepts any object so that the view can forward every bus event unfiltered and leave it
         * to the presenter to pick the types it handles.
         */
        void receiveEvent(Object event);

        void itemLongClickDelete(ForumsPostDetailBean.CommenListBean item, int position);

        List<ForumsPostDetailBean.CommenListBean> getCommentList();

        void deleteItemComment(String commentId, int position);
    }
}
