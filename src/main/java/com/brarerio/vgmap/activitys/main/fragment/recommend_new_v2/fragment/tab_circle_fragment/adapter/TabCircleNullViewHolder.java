/*
 * Row holder for the circle list that binds nothing of its own; it only passes the row view and
 * the optional adapter to the shared base holder.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class TabCircleNullViewHolder extends SimpleViewHolder<TabCircleBean.ListBean> {
    public TabCircleNullViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TabCircleBean.ListBean> adapter) {
        super(itemView, adapter);

    }
}
