/*
 * Supplies MyCreditEnsureViewHolder rows for a RecyclerView of NearbyListBean.ListBean items. It
 * inflates list_item_nearby_org for every view type and passes itself to each holder it creates.
 */
package com.brarerio.vgmap.activitys.my_credit_ensure.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NearbyListBean;

/**
 * 我的信用担保
 */
public class MyCreditEnsureAdapter extends SimpleRecyclerAdapter<NearbyListBean.ListBean> {


    @Override
    public MyCreditEnsureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyCreditEnsureViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_item_nearby_org, parent, false), this);
    }
}
