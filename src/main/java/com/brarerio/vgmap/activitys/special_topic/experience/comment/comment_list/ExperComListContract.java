/*
 * Pairs the comment-list view with its presenter. The presenter decides whether a delete may be
 * offered and carries it out, and the view shows the confirm dialog, HUD and messages.
 */
package com.brarerio.vgmap.activitys.special_topic.experience.comment.comment_list;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface ExperComListContract {
    interface View extends BaseView<Presenter> {

        void showMsg(String msg);

        /**
         * Lets the presenter skip UI calls once the host screen is gone.
         */
        boolean isViewFinished();

        void deleteDialog(String coid, String msg);

        void showHud();

        void dimissHud();
    }

    interface Presenter extends BasePresenter {
         void setDeleteDynamicComment(String coid);

        void setDeleteWhether(String coid, boolean isReply, String uid);

    }
}
