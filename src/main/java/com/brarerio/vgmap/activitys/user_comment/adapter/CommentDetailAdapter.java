/*
 * Adapter for a list of OrgCommentBean.ListBean comments. Each row view is inflated from
 * recycler_view_item_user_comment_detail without attaching it to the parent, and is wrapped in a
 * CommentDetailViewHolder that also receives this adapter.
 */
package com.brarerio.vgmap.activitys.user_comment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgCommentBean;

public class CommentDetailAdapter extends SimpleRecyclerAdapter<OrgCommentBean.ListBean>{
    @Override
    public CommentDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentDetailViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_item_user_comment_detail,parent,false),this);
    }
}
