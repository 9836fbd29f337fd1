/*
 * Declares the two sides of the comment screen: the View, which the presenter drives for progress,
 * messages, refresh and the delete dialog, and the Presenter, which the screen calls to post,
 * reply, like, delete and build list requests. The View gets its presenter through BaseView's
 * setPresenter.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_comment;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.DynamicCommentBean;

import java.util.Map;

public interface CallCommentContract {

    interface View extends BaseView<Presenter> {

        void commentSuccend();

        void showHud();

        void dimissHud();

        void showMsg(String msg);

        /**
         * Presenter callbacks check this before touching the screen.
         */
        boolean isViewFinished();

        int getCommendCount();

        void deleteDialog(String m);
    }

    interface Presenter extends BasePresenter {
        void setCommentCall(String dynamicId, String content, String toUid, String toName, String commentId);

        void replyComment(String code,
                          String id,
                          String toUid,
                          String toName,
                          String content,
                          String commentId);

        void setCommentZan(String commentId, DynamicCommentBean.ListBean holder, boolean isAdd);

        String getRequestUrl();

        Map<String, String> getRequestParams(String cid);

        void setDeleteComment(String itemId);

        /**
         * Only decides whether to ask for confirmation; the deletion itself goes through
         * setDeleteComment.
         */
        void setDeleteWhether(String itemId,String itemUid);
    }
}
