/*
 * Turns each comment-notification entry into a row: every view type inflates
 * list_item_nearby_new_message_comment and wraps it in a NewMessageCommentViewHolder tied to this
 * adapter.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.new_message_comment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NewMessageCommentBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class NewMessageCommentAdapter extends SimpleRecyclerAdapter<NewMessageCommentBean.ListBean> {
	@Override
	public SimpleViewHolder<NewMessageCommentBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
		// Passing parent with attachToRoot false gives the row correct layout params; RecyclerView
		// attaches it itself.
		return new NewMessageCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_nearby_new_message_comment, parent, false),this);
	}
}
