/*
 * Supplies the organisation list's rows: each new row inflates list_item_mine_org without
 * attaching it to the parent and wraps it in a MyOrgViewHolder tied back to this adapter.
 */
package com.brarerio.vgmap.activitys.my_org.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;

public class MyOrgListAdapter extends SimpleRecyclerAdapter<MarkerListBean.ListBean> {
    @Override
    public MyOrgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyOrgViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mine_org, parent, false),this);
    }
}
