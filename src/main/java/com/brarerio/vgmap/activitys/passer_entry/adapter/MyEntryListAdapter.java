/*
 * Adapter for the entry-record list: each row inflates the recyclerview_item_payrecord layout and
 * wraps it in a MyEntryListViewHolder, which receives this adapter and fills the row from a
 * ListBean.
 */
package com.brarerio.vgmap.activitys.passer_entry.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MyEntryRecordBean;

public class MyEntryListAdapter extends SimpleRecyclerAdapter<MyEntryRecordBean.ListBean> {

    @Override
    public SimpleViewHolder<MyEntryRecordBean.ListBean> onCreateViewHolder(ViewGroup parent,
                                                                           int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; parent is
        // passed only so the layout params resolve.
        return new MyEntryListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_item_payrecord,parent,false),this);
    }
}
