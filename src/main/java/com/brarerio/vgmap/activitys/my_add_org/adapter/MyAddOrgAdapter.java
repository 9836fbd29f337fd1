/*
 * Supplies the rows for a RecyclerView of MarkerListBean.ListBean items. Each row inflates
 * list_item_nearby_org and is filled by MyAddOrgViewHolder.
 */
package com.brarerio.vgmap.activitys.my_add_org.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;

public class MyAddOrgAdapter extends SimpleRecyclerAdapter<MarkerListBean.ListBean> {

    @Override
    public SimpleViewHolder<MarkerListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, and
        // passing this gives the holder its adapter.
        return new MyAddOrgViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_nearby_org, parent, false), this);
    }
}
