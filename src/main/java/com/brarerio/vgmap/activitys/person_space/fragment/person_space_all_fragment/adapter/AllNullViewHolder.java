/*
 * Row holder for PersonSpaceAllBean.ListBean items that adds no views or data binding of its own
 * and only passes the item view and optional adapter to SimpleViewHolder.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.bean.PersonSpaceAllBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class AllNullViewHolder extends SimpleViewHolder<PersonSpaceAllBean.ListBean> {
    public AllNullViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceAllBean.ListBean> adapter) {
        super(itemView, adapter);
    }
}
