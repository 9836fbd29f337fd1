/*
 * Pairs the goods-list view and presenter. The view reports whether it is finishing and shows
 * toast messages, while the presenter takes an rbiid and exposes the list data source the view
 * observes.
 */
package com.brarerio.vgmap.activitys.org_detail.goods_list;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

public interface OrgGoodsListContract {

    interface View extends BaseView<Presenter> {

        boolean isViewFinishing();

        void toastMsg(String msg);
    }


    interface Presenter extends BasePresenter {

        BaseListLiveDataSource<ShippingListBean> getListDataSource();

        void setRbiid(int id);
    }
}
