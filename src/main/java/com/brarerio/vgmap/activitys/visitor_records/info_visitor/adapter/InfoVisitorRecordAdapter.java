/*
 * Recycler adapter for visitor records: each row inflates the visitor item layout and is bound by
 * an InfoVisitorRecordViewHolder that also gets this adapter; the list handling comes from
 * SimpleRecyclerAdapter.
 */
package com.brarerio.vgmap.activitys.visitor_records.info_visitor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.InfoVisitorRecordBean;

/**
 * <p>
 * 信息访客记录Adapter
 */

public class InfoVisitorRecordAdapter extends SimpleRecyclerAdapter<InfoVisitorRecordBean.ListBean> {
    @Override
    public SimpleViewHolder<InfoVisitorRecordBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new InfoVisitorRecordViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_infovisitor_layout, parent, false), this);
    }
}
