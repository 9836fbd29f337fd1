/*
 * Backs the organization list on the copy screen. Each row holder is a CopyOrgInfoViewHolder
 * inflated from the copy-org item layout and given this adapter plus the single CopyOrgCallback
 * passed to the constructor. As a result, every row reports selection changes to the same
 * listener.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.copy_org_info.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;

public class CopyOrgInfoAdapter extends SimpleRecyclerAdapter<MarkerListBean.ListBean> {

    CopyOrgInfoViewHolder.CopyOrgCallback callback;

    public CopyOrgInfoAdapter(CopyOrgInfoViewHolder.CopyOrgCallback callback) {
        this.callback = callback;
    }

    @Override
    public SimpleViewHolder<MarkerListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the item view to the RecyclerView.
        View baseItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_copy_org, parent, false);
        CopyOrgInfoViewHolder viewHolder = new CopyOrgInfoViewHolder(baseItemView, this);
        viewHolder.setCopyOrgCallback(callback);
        return viewHolder;
    }


}
