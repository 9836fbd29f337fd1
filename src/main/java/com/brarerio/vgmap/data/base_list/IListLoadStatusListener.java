package com.brarerio.vgmap.data.base_list;

/**
 * 列表加载状态监听，回调到ViewModel
 */

public interface IListLoadStatusListener {

    
    /**
     * 请求列表时出错时的回调
     */
    void onLoadError(String errorMsg);

    /**
     * 请求列表完成，没有更多数据时调用
     */
    void onListNoMoreData();
}
