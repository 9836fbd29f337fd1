/*
 * Declares the two halves of the comments page for an info or entry. The view asks the presenter
 * to publish comments, replies and replies to replies, and to delete or check deletion rights by
 * id. The presenter answers through toasts, a progress HUD, list reloads, input clearing and a
 * delete confirmation.
 */
package com.brarerio.vgmap.activitys.org_detail.information_detail.comments;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.InfoOrEntryCommentsBean;

/**
 * Contract between the comments page of an info or entry and its presenter.
 */
public interface InfoOrEntryCommentsContract {
    /**
     * Each publish method takes the text typed by the user; the bean arguments identify the
     * comment or reply being answered.
     */
    interface Presenter extends BasePresenter {
        //发表评论
        void onUserClickPublishComments(String nid, int torbiid, String toorgid, String content);

        //回复评论
        void onUserClickPublishReply(InfoOrEntryCommentsBean.ListBean bean, String content);

        //回复回复
        void setReplytoReplyClick(InfoOrEntryCommentsBean.ListBean.ReplysBean bean, String content);

        //删除评论
        void setDeleteComment(String id);

        //是否可以删除（自己的评论）
        void setDeleteWhether(String id, String uid);
    }

    /**
     * isViewFinish lets a presenter tell whether the page has closed before it touches the views.
     */
    interface View extends BaseView<Presenter> {
        void toastMsg(String msg);

        void showHud();

        void disMissHud();

        boolean isViewFinish();

        //重新加载评论列表
        void refreshData();

        /**
         * Called after a successful publish, so the input box is empty for the next comment.
         */
        void clearEditText();

        //删除确认框
        void deleteDialog(String id);
    }
}
