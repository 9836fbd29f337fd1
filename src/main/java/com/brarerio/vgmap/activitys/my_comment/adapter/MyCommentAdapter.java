/*
 * Supplies rows for the comment-reply list: every view type gets a MyCommentViewHolder over an
 * inflated recyclerview_item_org_reply layout, not attached to parent so the RecyclerView can
 * attach it itself.
 */
package com.brarerio.vgmap.activitys.my_comment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;

public class MyCommentAdapter extends SimpleRecyclerAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_org_reply,parent,false));
    }
}
