/*
 * Defines the view and presenter contract for the comment list dialog: the view shows messages,
 * confirms deletions and toggles a progress HUD; the presenter handles comment likes, the
 * permission check before deleting, and the delete request itself.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic.comment_dialog.comment_list;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface CommentListContract {

    interface View extends BaseView<Presenter>{

        void showMsg(String msg);

        boolean isViewFinished();

        void deleteDialog(String toUid, String dyid, String coid, String msg);

        void showHud();

        void dimissHud();
    }

    interface Presenter extends BasePresenter {
        void setCommentZan(String coid, boolean isZan);

        void setDeleteDynamicComment(String coid, String toUid, String dyid);

        void setDeleteWhether(String coid, String dycreateuid, String dyid, String type, String userId,
                              boolean isReply, boolean isCurrentOrg, boolean canDelete);
    }
}
