/*
 * Defines the contract between the invited-colleagues screen and its presenter. The view shows
 * toasts, the progress HUD and a delete confirmation, and reloads after a removal. The presenter
 * checks whether a colleague may be deleted and only deletes after the view's dialog is confirmed.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_inviting_collage.fragment;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.OrgInviteListBean;

public interface OrgInviteConrtact {

    interface View extends BaseView<Presenter> {

        void toastMsg(String s);

        boolean isViewFinished();

        void setInviteView(String orgid);

        void showDeleteDialog(OrgInviteListBean.ListBean listBean);

        void showHud();

        void dismissHud();
    }

    interface Presenter extends BasePresenter {

        void onUserClickDelete(OrgInviteListBean.ListBean listBean);

        void deleteInvitePerson(OrgInviteListBean.ListBean listBean);
    }
}
