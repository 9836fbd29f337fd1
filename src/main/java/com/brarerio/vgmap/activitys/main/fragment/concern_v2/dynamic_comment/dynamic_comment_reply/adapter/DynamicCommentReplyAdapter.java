/*
 * Supplies rows for the reply list on the comment detail screen. This class only creates holders:
 * each one inflates item_reply_dynamic_comment and receives this adapter.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.dynamic_comment_reply.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.CommentReplyDetailBean;

/**
 * 动态评论详情
 */

public class DynamicCommentReplyAdapter extends SimpleRecyclerAdapter<CommentReplyDetailBean.ListBean> {
  @Override
  public SimpleViewHolder<CommentReplyDetailBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated with the parent for layout parameters but not attached, because RecyclerView
    // attaches the item itself.
    return new DynamicCommentReplyViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_reply_dynamic_comment, parent, false), this);
  }
}
