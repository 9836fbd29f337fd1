/*
 * Recycler adapter for SmallAppWaitBean.ListBean rows. Every view type gets a
 * NormalWaitForCourseViewHolder built over recyclerview_normal_classpay_item_layout, the same row
 * layout that NormalPayForCourseAdapter uses. The layout is inflated unattached, and the adapter
 * passes itself to each holder.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.normal_class_ship.fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class NormalWaitForCourseAdapter  extends SimpleRecyclerAdapter<SmallAppWaitBean.ListBean>{
    @Override
    public SimpleViewHolder<SmallAppWaitBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalWaitForCourseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_normal_classpay_item_layout,
                        parent,false), this);
    }
}
