/*
 * Pairs a presenter and a view for the organisation detail screen. getOrgInfo(orgid) requests the
 * data, and the view shows or dismisses the hud, toasts messages, reports whether it is finishing
 * and receives the result through onGetOrgInfo.
 */
package com.brarerio.vgmap.activitys.company;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.OrgDetailBean;

/**
 * description: 机构介绍 view&presenter
 */
public interface CompanyDetailContract {

    interface Presenter extends BasePresenter {

        void getOrgInfo(int orgid);

    }

    interface View extends BaseView<Presenter> {

        void showHud();

        void dissMissHud();

        boolean isViewFinsih();

        void finishActivity();

        void toastMsg(String msg);

        void onGetOrgInfo(OrgDetailBean orgDetailBean);

    }

}
