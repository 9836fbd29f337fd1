/*
 * Defines both sides of the hide and deregister screen. The presenter takes hide, show and
 * deregistration requests. The view gets exactly one callback for each outcome the presenter
 * picks.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.hide_org_outside;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface HideOrgOutSideContract {


    interface View extends BaseView<Presenter> {
        void orgHidden();

        void orgShow();

        void error(String msg);

        void orgDelete();

        void orgRequestDelete();
        void orgIsZero();
        void returnToMyOrgList();
        void returndeleteOrList();
    }

    interface Presenter extends BasePresenter {
        void setOrgHidden(String authId, String rbiid, String state);

        /**
         * The shown presenter forwards the parameters after orgId unchanged; cstatus and remarklev
         * only choose which view callback runs.
         */
        void requestOrgOff(String authId, int rbiid, String username, String orgId, String mEmail, String mPhone, String mEduLev, String mIDcard, String cstatus, double remarklev);

        void setOrgOff(int rbiid, String username, String orgId, String mEmail, String mPhone, String mEduLev, String mIDcard, String cstatus, double remarklev);

    }
}
