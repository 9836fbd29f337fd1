/*
 * Renders MarkerListBean.ListBean rows by creating an OrgCommentViewHolder for every view type,
 * inflating list_item_org_call without a parent and passing this adapter to it.
 */
package com.brarerio.vgmap.activitys.org_comment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;

public class OrgCommentListAdapter extends SimpleRecyclerAdapter<MarkerListBean.ListBean> {
    @Override
    public OrgCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrgCommentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_org_call, null), this);

    }
}
