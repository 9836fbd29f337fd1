/*
 * Recycler adapter for SmallAppPayBean.ListBean rows. Every view type gets a
 * NormalPayForCourseViewHolder built over recyclerview_normal_classpay_item_layout. The layout is
 * inflated against parent but not attached to it, because RecyclerView attaches item views itself,
 * and the adapter passes itself to each holder.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.normal_class_ship.fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class NormalPayForCourseAdapter  extends SimpleRecyclerAdapter<SmallAppPayBean.ListBean>{
    @Override
    public SimpleViewHolder<SmallAppPayBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalPayForCourseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_normal_classpay_item_layout,
                        parent,false), this);
    }
}
