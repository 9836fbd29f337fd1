/*
 * Recycler adapter for praise entries; each row inflates its item layout unattached, leaving
 * attachment to the RecyclerView, and gets an OrgPariseListViewHolder that receives this adapter
 * so it can redraw rows.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_praise_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgPariseListBean;

public class OrgPariseListAdapter extends SimpleRecyclerAdapter<OrgPariseListBean.ListBean> {

    @Override
    public SimpleViewHolder<OrgPariseListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrgPariseListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_org_parise_item_layout,parent,false),this);

    }

}
