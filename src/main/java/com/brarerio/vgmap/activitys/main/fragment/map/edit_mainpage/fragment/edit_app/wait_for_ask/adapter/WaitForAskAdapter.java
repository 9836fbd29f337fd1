/*
 * Creates one WaitForAskViewHolder per row of a list of SmallAppWaitBean.ListBean items, each
 * inflated from list_item_wait_for_ask.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class WaitForAskAdapter extends SimpleRecyclerAdapter<SmallAppWaitBean.ListBean> {



    @Override
    public SimpleViewHolder<SmallAppWaitBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the holder
        // also receives this adapter.
        return new WaitForAskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_wait_for_ask,parent,false),this);
    }
}
