/*
 * Recycler adapter that builds every row from one item layout as a MainVisitorRecordViewHolder and
 * passes itself to the holder.
 */
package com.brarerio.vgmap.activitys.visitor_records.main_visitor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgVisitorBean;

public class MainVisitorRecordAdapter extends SimpleRecyclerAdapter<OrgVisitorBean.ListBean> {
    @Override
    public SimpleViewHolder<OrgVisitorBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches rows itself.
        return new MainVisitorRecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_mainvisitor_layout, parent, false),this);
    }
}
