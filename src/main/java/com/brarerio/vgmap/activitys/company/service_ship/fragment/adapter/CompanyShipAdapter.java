/*
 * Creates ship rows by inflating the store item layout, attached to the parent for layout
 * parameters only, and wrapping it in CompanyShipViewHolder with this adapter and no long-click
 * callback.
 */
package com.brarerio.vgmap.activitys.company.service_ship.fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class CompanyShipAdapter extends SimpleRecyclerAdapter<ShippingListBean.ListBean> {


    @Override
    public SimpleViewHolder<ShippingListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompanyShipViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_store_item_layout, parent, false), this);
    }
}
