/*
 * Row holder for PersonSpaceTopicBean.ListBean items that declares no views and overrides nothing,
 * so whatever it does when bound comes from SimpleViewHolder; the adapter argument may be null.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment.bean.PersonSpaceTopicBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class TopicNullViewHolder extends SimpleViewHolder<PersonSpaceTopicBean.ListBean> {

    public TopicNullViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceTopicBean.ListBean> adapter) {
        super(itemView, adapter);
    }
}
