package com.brarerio.vgmap.data.base_list;

import android.arch.lifecycle.LiveData;

import com.brarerio.vgmap.base.BaseListBean;

/**
 * 列表通用数据源，传入相应的ResultBean类进行解析保存并且加上缓存
 *
 */

public interface IBaseListDataSource<ResultType extends BaseListBean>  {


    /**
     * 设置监听
     */
    void setListLoadStatusListener(IListLoadStatusListener listener);

    /**
     * 获取LiveData
     * @return
     */
    LiveData<ResultType> getListLiveData();

    /**
     * 下拉刷新时回调
     */
    void onPullToRefresh();

    /**
     * 上拉加载更多时回调
     */
    void onPullToLoadMore();


    /**
     * 获取当前页码
     */
    int getCurrentPage();

    /**
     * 设置当前页码
     */
    void setCurrentPage(int page);

    /**
     * 是否为第一页
     */
    boolean isFirstPage();

    /**
     * 是否有缓存，是第一页才会读缓存
     */
    boolean isHasCache();

    /**
     * 加载缓存
     */
     void loadCacheData();

    /**
     * 保存数据到缓存
     */
     void saveDataToCache(String jsonData);

    /**
     * 加载网络
     */
    void loadFromNet();





    
   

}
