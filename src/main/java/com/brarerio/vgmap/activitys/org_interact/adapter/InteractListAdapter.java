/*
 * Recycler adapter for interaction posts. It inflates the same row layout for each holder and
 * hands all holders the delete callback given at construction, so delete taps from any row reach
 * one handler.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgInteractListBean;

public class InteractListAdapter extends SimpleRecyclerAdapter<OrgInteractListBean.ListBean> {
    private InteractListViewHolder.DeleteCallBack mDeleteCallBack;

    public InteractListAdapter(InteractListViewHolder.DeleteCallBack deleteCallBack) {
        mDeleteCallBack = deleteCallBack;
    }

    @Override
    public InteractListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InteractListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_org_interact_nearby, parent,
                false), this, mDeleteCallBack);
    }
}
