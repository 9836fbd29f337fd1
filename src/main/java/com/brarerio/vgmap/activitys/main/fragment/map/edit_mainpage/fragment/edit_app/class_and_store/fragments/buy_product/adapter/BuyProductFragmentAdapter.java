/*
 * Supplies list rows: each one inflates list_item_pay_and_load without attaching it to the parent
 * and wraps it in a BuyProductFragmentViewHolder that knows this adapter, while
 * SimpleRecyclerAdapter holds the data.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.buy_product.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallBuyProductBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class BuyProductFragmentAdapter extends SimpleRecyclerAdapter<SmallBuyProductBean.ListBean> {

    @Override
    public SimpleViewHolder<SmallBuyProductBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing this adapter lets the holder report clicks back to it.
        return new BuyProductFragmentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_pay_and_load, parent, false), this);
    }
}
