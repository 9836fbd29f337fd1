/*
 * Creates the rows of the interaction message list: each new InteractMessageViewHolder gets a
 * freshly inflated list_item_interact_message layout, not yet attached to the parent, plus this
 * adapter.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.InteractMessageBean;

public class InteractMessageAdapter extends SimpleRecyclerAdapter<InteractMessageBean.ListBean> {

    @Override
    public InteractMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InteractMessageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_interact_message, parent, false), this);
    }
}
