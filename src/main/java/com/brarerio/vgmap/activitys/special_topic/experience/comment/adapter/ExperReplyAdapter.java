/*
 * Supplies rows for the reply list, each an ExperReplyViewHolder on item_reply_dynamic_comment,
 * the layout ExperComViewHolder inflates for inline replies; unlike ExperComAdapter it passes no
 * callback.
 */
package com.brarerio.vgmap.activitys.special_topic.experience.comment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.experience.comment.bean.ExperCommentDetailBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;

public class ExperReplyAdapter extends SimpleRecyclerAdapter<ExperCommentDetailBean.ListBean> {
    @Override
    public ExperReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExperReplyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply_dynamic_comment,parent,false),this);
    }
}
