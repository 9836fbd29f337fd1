/*
 * Supplies rows for the praise-message list: each row is inflated from the praise item layout and
 * wrapped in a NewMessagePraiseViewHolder that is given this adapter and does the binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.new_message_praise.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.NewMessagePraiseBean;

public class NewMessagePraiseAdapter extends SimpleRecyclerAdapter<NewMessagePraiseBean.ListBean> {

    @Override
    public SimpleViewHolder<NewMessagePraiseBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without attaching it, since the list attaches rows itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_nearby_new_message_praise,parent,false);
        return new NewMessagePraiseViewHolder(v,this);
    }
}
