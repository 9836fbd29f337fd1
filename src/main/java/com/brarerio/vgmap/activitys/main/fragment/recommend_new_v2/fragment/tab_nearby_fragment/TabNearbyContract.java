/*
 * Declares the calls exchanged between the nearby tab's view and its presenter. The presenter side
 * asks for a GPS fix, applies a category filter, sets a maximum width and loads the nearby list;
 * the view side receives the result through handlerData, ends refresh or load-more, shows filter
 * records and messages, and reports whether it has finished. Only the signatures are declared
 * here, and implementations set the call order.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_nearby_fragment;

import android.arch.lifecycle.LifecycleOwner;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.NearbyListBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

public interface TabNearbyContract  {

    interface View extends BaseView<Presenter>{

        void finishFilterWidth();

        LifecycleOwner getLifecycleOwner();

        //处理回调数据
        void handlerData(NearbyListBean bean);

        void addRecordView(String tagName);

        void removeAllRecord();

        void finishRefresh();

        void finishLoadmore();

        void setFilterView(String text);

        void setEnableLoadmore(boolean b);

        String getCategoryType();

        void setLoadingLayoutVisibity(int v);

        void toastMsg(String msg);

        /**
         * Lets a presenter check that the view is still alive before it pushes data into it after
         * an asynchronous load.
         */
        boolean isViewFinish();
    }

    interface Presenter extends BasePresenter{

        BaseListLiveDataSource getBaseListDataSource();

        void getGps(String type);

        void setMaxWidth(int width);

        void onUserFilterOtype(String otypeStr);

        void getNearbyList();
    }
}
