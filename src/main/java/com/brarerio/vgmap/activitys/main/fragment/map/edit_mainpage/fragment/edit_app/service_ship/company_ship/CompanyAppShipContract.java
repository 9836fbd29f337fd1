/*
 * Defines the two sides of the purchased-product list screen. The view supplies the query inputs
 * (org id, app id, page number) and receives pages of results; the presenter fetches those pages
 * when asked.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_ship;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallBuyProductBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface CompanyAppShipContract {

    interface View extends BaseView<Presenter>{

        void toToastMsg(String msg);

        void addLiveData(SmallBuyProductBean smallBuyProductBean);

        /**
         * The presenter checks this before delivering a result, so a page that arrives after the
         * host activity is gone is dropped.
         */
        boolean isViewFinished();

        String getAppId();

        String getOrgId();

        /**
         * The implementation advances its counter on each call, so every call corresponds to one
         * page request.
         */
        int getPageNo();
    }

    interface Presenter extends BasePresenter{

        void getBuyProductFragmentList();
    }
}
