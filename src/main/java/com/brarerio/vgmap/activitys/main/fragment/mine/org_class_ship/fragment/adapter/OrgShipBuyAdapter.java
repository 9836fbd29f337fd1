/*
 * Recycler adapter for product-sale order records whose only override creates an
 * OrgShipBuyViewHolder for each row, regardless of view type.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_class_ship.fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallBuyProductBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 * 描述：售卖商品订单
 */
public class OrgShipBuyAdapter extends SimpleRecyclerAdapter<SmallBuyProductBean.ListBean> {

    @Override
    public SimpleViewHolder<SmallBuyProductBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated with attachToRoot false since RecyclerView attaches it; the
        // holder is handed this adapter.
        return new OrgShipBuyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_org_shipbuy_item_layout, parent, false), this);
    }
}
