/*
 * Pairs the received-guarantee list view with its presenter, with the same operations as the
 * launch contract: HUD, toast, finished check, row removal, and a refuseGuarantee that takes two
 * org ids and a position.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.fragment;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface ReceiveGuaranteeContract {
    interface View  extends BaseView<Presenter> {
        boolean isViewFinished();

        void toastMsg(String msg);

        void dismissHud();

        void setRefuseView(int position, String orgid);

        void showHud();
    }

    interface Presenter extends BasePresenter{
        void refuseGuarantee(String myOrgId, String orgId, int position);

    }
}
