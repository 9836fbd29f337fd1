/*
 * Contract for saving an item: operateStore takes the bean, an add-or-update flag, image paths or
 * URLs, and a flag saying index 0 is a new cover, and it reports through the callback.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.operate_store.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

import java.util.List;

public interface OperateStoreDetailModel {
    void operateStore(ShippingListBean.ListBean bean, boolean isAdd, List<String> imgList, boolean picchange, BaseCallback<BaseResponseBean> callback);
}
