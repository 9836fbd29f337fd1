/*
 * A list row holder for circle list beans that binds no views of its own; it only passes the row
 * view and the optional adapter to the base holder, so such rows show their layout unchanged.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_circle_fragment.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.person_space.fragment.person_space_circle_fragment.bean.PersonSpaceCircleBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class CircleNullViewHolder extends SimpleViewHolder<PersonSpaceCircleBean.ListBean> {
    public CircleNullViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceCircleBean.ListBean> adapter) {
        super(itemView, adapter);
    }
}
