/*
 * Holds a row of PersonSpaceForumBean.ListBean items that shows no bound data: it adds no fields
 * or bindings and only hands the item view and optional adapter to SimpleViewHolder.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_forum_fragment.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.person_space.fragment.person_space_forum_fragment.bean.PersonSpaceForumBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class ForumNullViewHolder extends SimpleViewHolder<PersonSpaceForumBean.ListBean> {

    public ForumNullViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceForumBean.ListBean> adapter) {
        super(itemView, adapter);
    }
}
