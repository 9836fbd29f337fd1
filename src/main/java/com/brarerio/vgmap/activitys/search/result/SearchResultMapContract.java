/*
 * Defines the view and presenter interfaces for the search-result map screen. The view adds
 * nothing to BaseView<Presenter>. The presenter exposes two MutableLiveData streams, one filled by
 * getSearchMarkers and one by getMarkersList, plus a detail lookup that returns its own LiveData
 * per call.
 */
package com.brarerio.vgmap.activitys.search.result;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.MapMarkerData;

interface SearchResultMapContract {

    interface View extends BaseView<Presenter>{

    }

    /**
     * getMarkersList also takes a page index, which is handed to the data source with the filter
     * and coordinates.
     */
    interface Presenter extends BasePresenter{
        /**
         * 获取搜索 markers
         */
        MutableLiveData<MarkerListBean> getMarkerListBeanLiveData();

        /**
         * 地图模式，获取机构列表
         */
        MutableLiveData<MarkerListBean> getOrgListLiveData();

        /**
         * 获取搜索列表
         * @param param 搜索参数
         */
        void getSearchMarkers(@NonNull MapMarkerData param);

        /**
         * 地图模式，获取机构
         * @param param 筛选条件
         * @param latitude 纬度
         * @param longitude 经度
         */
        void getMarkersList(@NonNull MapMarkerData param, double latitude, double longitude, int page);

        /**
         * 获取详情
         */
        LiveData<MarkerListBean> getOrgDetail(String key);
    }
}
