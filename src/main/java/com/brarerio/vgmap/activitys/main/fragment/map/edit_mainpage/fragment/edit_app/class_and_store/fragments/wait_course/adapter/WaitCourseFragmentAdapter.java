/*
 * Creates list rows for SmallAppWaitBean.ListBean items. Each row is inflated from
 * list_item_wait_course and wrapped in a WaitCourseFragmentViewHolder, which fills in the row.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.wait_course.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class WaitCourseFragmentAdapter extends SimpleRecyclerAdapter<SmallAppWaitBean.ListBean> {
    @Override
    public SimpleViewHolder<SmallAppWaitBean.ListBean> onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself, and this adapter
        // is handed to the holder's constructor.
        return new WaitCourseFragmentViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_wait_course, viewGroup, false), this);
    }
}
