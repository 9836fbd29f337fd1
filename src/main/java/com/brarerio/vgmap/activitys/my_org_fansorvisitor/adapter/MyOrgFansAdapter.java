/*
 * Recycler adapter for organisation rows: each view holder is a MyOrgFansHolder over the org-fans
 * item layout, inflated without attaching to the parent, with this adapter passed in.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;

public class MyOrgFansAdapter extends SimpleRecyclerAdapter<MarkerListBean.ListBean> {
    @Override
    public MyOrgFansHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyOrgFansHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.recyclerview_item_org_fans, parent, false), this);
    }
}
