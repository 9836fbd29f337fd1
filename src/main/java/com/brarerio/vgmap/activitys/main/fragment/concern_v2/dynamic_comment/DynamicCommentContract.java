/*
 * Splits the dynamic-comment detail screen into a View and a Presenter. The Presenter sends
 * comment, reply, like, collect, delete and share requests and reports outcomes through View
 * callbacks such as showCommentMsg, zanSucend or deleteSuccend. The View also exposes state the
 * Presenter can read: getDyid, getToppingCoid and getPersonDynamicFlg.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.DynamicCommentBean;

import java.util.Map;

/**
 * 功能：首页关注 动态评论详情契约类
 */
public interface DynamicCommentContract {

    interface View extends BaseView<Presenter> {

        /**
         * Plain message for the user. Request outcomes that need their own handling have separate
         * callbacks below.
         */
        void showMsg(String msg);

        /**
         * The presenter checks this before its callbacks, so late replies do not touch a closed
         * screen.
         */
        boolean isViewFinished();

        void showCommentMsg(boolean success, String msg);

        void replySuccend(String result);

        void showHud();

        void dimissHud();

        void zanSucend();

        void zanCancelSuccend();

        void collectionSuccned();

        void collectionCancelSuccend();

        void setEditTextStatus(boolean isEnabled);

        void deleteSuccend();

        /**
         * Takes the id of the content to delete, so the confirmation can be tied to that comment.
         */
        void deleteDialog(String contentId);

        String getToppingCoid();

        boolean getPersonDynamicFlg();

        String getDyid();
    }

    interface Presenter extends BasePresenter {

        void initEditTextStatus();

        void releaseDynamicComment(String uid, String dyid, String repuid, String repeduid, String content);

        void replyDynamicComment(String uid, String dyid, String coid, String repeduid, String repuid, String content);

        void setCommentZan(String uid, DynamicCommentBean.ListBean comment, boolean zan);

        /**
         * The URL and the parameters built for a dyid are returned rather than sent, so whoever
         * loads the comment list sends the request itself.
         */
        String getRequestUrl();

        Map<String, String> getRequestParams(String dyid);

        void setDynamicZan(String dyid, boolean zan);

        void setCollectionDynamic(String uid, String dyid, String collectsta, String contleg);

        /**
         * deleteFlg and dyid are passed separately, so the call carries a flag as well as the
         * target dynamic.
         */
        void setDeleteDynamic(boolean deleteFlg, String dyid);

        void setDeleteDynamicComment(String coid);

        /**
         * Shows the delete prompt only for the user's own comment, or for any comment in the
         * user's own personal space.
         */
        void setDeleteWhether(boolean isPersonalSpace, String uid, String coid, String commentUid);

        void recordDyShare(int sharetype, String uid, String dyid);
    }
}
