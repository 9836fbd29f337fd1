/*
 * Creates comment-notification rows for a SimpleRecyclerAdapter list of CommentBeans. Every view
 * type gets the same layout and a ForumsNotifyCommentViewHolder tied back to this adapter.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.bean.ForumsNotifyCommentBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 * 论坛评论通知列表
 */
public class ForumsNotifyCommentAdapter extends SimpleRecyclerAdapter<ForumsNotifyCommentBean.CommentBean> {

    @Override
    public SimpleViewHolder<ForumsNotifyCommentBean.CommentBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // only supplies layout params.
        return new ForumsNotifyCommentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclreview_normal_specialmsg_comment_item_layout, parent, false), this);
    }
}
