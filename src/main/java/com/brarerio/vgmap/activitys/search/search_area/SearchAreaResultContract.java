/*
 * Defines the contract for the area search result screen. The view supplies the query inputs
 * (keyword, coordinates, district) and displays history entries, the filter label, list pages and
 * load status. The presenter handles load-more and filter choices and exposes the list LiveData.
 */
package com.brarerio.vgmap.activitys.search.search_area;

import android.arch.lifecycle.LiveData;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.NearbyListBean;

import java.util.List;

public interface SearchAreaResultContract {
    interface View extends BaseView<Presenter>{

        void addRecordView(String content);
        void removeAllRecord();
        void toastMsg(String msg);
        String getKeyword();
        double getLat();
        double getLng();
        String getDistrict();

        void setFilterView(String filter);
        void showLoading();
        void hideLoading();

        void refreshListData(List<NearbyListBean.ListBean> list);
        void noMoreData();

        /**
         * The presenter checks this before calling noMoreData or toastMsg, so a load that finishes
         * late does not update a closed screen.
         */
        boolean isViewFinsih();

    }

    interface Presenter extends BasePresenter{
        void onListLoadMore();
        void onUserFilterOtype(String otype);
        LiveData<NearbyListBean> getLiveData();
    }

}
