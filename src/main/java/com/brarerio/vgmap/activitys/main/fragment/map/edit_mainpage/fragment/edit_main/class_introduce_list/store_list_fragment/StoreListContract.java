/*
 * Links the item list view to its presenter. The view shows toasts, a progress HUD and an empty
 * state, and reports whether its screen is finishing. The presenter's changeStoreList receives the
 * reordered item list together with the org id.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface StoreListContract {
    interface View extends BaseView<Presenter> {

        /**
         * 查询错误吐司
         * @param msg
         */
        void toastMsg(String msg);

        void showHud();

        void dismissHud();

        boolean isViewFinished();

        void setNoDataView();
    }

    interface Presenter extends BasePresenter{

        void changeStoreList(List<ShippingListBean.ListBean> mAdapterList, String orgid);
    }

}
