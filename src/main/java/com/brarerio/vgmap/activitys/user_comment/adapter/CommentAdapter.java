/*
 * Adapter for a list of MarkerListBean.ListBean rows. Each row view is inflated from
 * recycler_view_item_user_comment without attaching it to the parent, and is wrapped in a
 * CommentViewHolder that also receives this adapter.
 */
package com.brarerio.vgmap.activitys.user_comment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;

public class CommentAdapter extends SimpleRecyclerAdapter<MarkerListBean.ListBean> {
    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item_user_comment,parent,false),this);
    }
}
