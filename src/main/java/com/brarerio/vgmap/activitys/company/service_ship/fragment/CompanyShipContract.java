/*
 * Defines the contract between a shipping list screen and its presenter. The view offers toasts, a
 * progress HUD and a check that the screen has closed. The presenter receives the reordered
 * ShippingListBean.ListBean list together with orgis after the user drags entries.
 */
package com.brarerio.vgmap.activitys.company.service_ship.fragment;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface CompanyShipContract {

    interface View extends BaseView<Presenter> {

        /**
         * 显示toast
         *
         * @param msg
         */
        void toastMsg(String msg);

        /**
         * 显示hud
         */
        void showHud();

        /**
         * 关闭hud
         */
        void dismissHud();

        /**
         * 判断界面是否已结束
         *
         * @return
         */
        boolean isViewFinished();

    }


    /**
     * The presenter's single operation takes the list in its new order plus orgis.
     */
    interface Presenter extends BasePresenter {

        /**
         * 对商家列表拖动后的情况
         *
         * @param orgis
         */
        void changeStoreList(List<ShippingListBean.ListBean> organicationBeans, String orgis);

    }
}
