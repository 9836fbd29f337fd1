/*
 * Adapter for ShippingListBean.ListBean rows. Each row is shown by a GoodsListViewHolder inflated
 * from recyclerview_goodslist_item_layout, regardless of viewType.
 */
package com.brarerio.vgmap.activitys.org_detail.goods_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class GoodsListAdapter extends SimpleRecyclerAdapter<ShippingListBean.ListBean> {
    public boolean fromMainBool;

    /**
     * The flag is copied into each holder when that holder is created. Set it before the first
     * rows are laid out; OrgGoodsListActivity sets it to false.
     */
    public void setFromMainBool(boolean fromMainBool) {
        this.fromMainBool = fromMainBool;
    }

    @Override
    public SimpleViewHolder<ShippingListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsListViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_goodslist_item_layout, parent, false),
                this, fromMainBool);
    }
}
