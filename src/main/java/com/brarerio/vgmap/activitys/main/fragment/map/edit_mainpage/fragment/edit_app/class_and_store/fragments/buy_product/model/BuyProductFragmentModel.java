/*
 * Lets callers ask for the buy-product list with an int page and get back either the parsed result
 * or an error message through a BaseCallback.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.buy_product.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallBuyProductBean;
import com.brarerio.vgmap.base.BaseCallback;

public interface BuyProductFragmentModel {
    void getBuyProductFragmentList(String authId, String orgid, String appid, int pageNo, BaseCallback<SmallBuyProductBean> callback);
}
