/*
 * Recycler adapter for individual fan rows: each view holder is a MyOrgFansDetailViewHolder over
 * the fan-detail item layout, inflated unattached so the RecyclerView can add it, with this
 * adapter passed in.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;

public class MyOrgFansDetailAdapter extends SimpleRecyclerAdapter<MarkerListBean.ListBean> {
    @Override
    public MyOrgFansDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyOrgFansDetailViewHolder
                (LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.recyclerview_item_org_fans_detail, parent, false), this);
    }
}
