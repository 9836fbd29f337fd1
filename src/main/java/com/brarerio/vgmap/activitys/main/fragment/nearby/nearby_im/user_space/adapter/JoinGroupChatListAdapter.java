/*
 * Backs the RecyclerView of group chats a user has joined, creating a JoinGroupChatListViewHolder
 * over list_item_join_group_chat for each row.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.bean.UserSpaceInfoBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class JoinGroupChatListAdapter extends SimpleRecyclerAdapter<UserSpaceInfoBean.JoinTeamsBean> {
    @Override
    public SimpleViewHolder<UserSpaceInfoBean.JoinTeamsBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JoinGroupChatListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_join_group_chat,parent,false),this);
    }
}
