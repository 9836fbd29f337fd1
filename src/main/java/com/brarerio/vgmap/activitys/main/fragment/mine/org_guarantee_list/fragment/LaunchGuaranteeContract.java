/*
 * Pairs the launched-guarantee list view with its presenter. The view exposes HUD, toast, a
 * finished check and row removal by position, and refuseGuarantee takes two org ids plus the list
 * position to remove on success.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.fragment;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface LaunchGuaranteeContract {
    interface View extends BaseView<Presenter>{
        void dismissHud();

        boolean isViewFinished();

        void toastMsg(String msg);

        void setRefuseView(int position, String orgid);

        void showHud();
    }

    interface Presenter extends BasePresenter{
        void refuseGuarantee(String myOrgId, String orgId, int position);
    }
}
