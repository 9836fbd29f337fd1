/*
 * Supplies RecyclerView rows for SmallAppWaitBean.ListBean items, each backed by an
 * OrgWaitForCourseViewHolder.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_class_ship.fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class OrgWaitForCourseAdapter extends SimpleRecyclerAdapter<SmallAppWaitBean.ListBean> {

    @Override
    public SimpleViewHolder<SmallAppWaitBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same layout. Inflating with attachToRoot false leaves the
        // attaching to RecyclerView, and passing this hands the holder its adapter.
        return new OrgWaitForCourseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_org_classpay_item_layout, parent, false),this);

    }
}
