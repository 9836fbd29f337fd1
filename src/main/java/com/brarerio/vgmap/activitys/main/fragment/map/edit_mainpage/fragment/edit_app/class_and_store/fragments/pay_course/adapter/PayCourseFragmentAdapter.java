/*
 * Builds the rows of the paid-course list: each new row inflates list_item_pay_course and is
 * wrapped in a PayCourseFragmentViewHolder that also receives this adapter.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.pay_course.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class PayCourseFragmentAdapter extends SimpleRecyclerAdapter<SmallAppPayBean.ListBean> {
    @Override
    public SimpleViewHolder<SmallAppPayBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false inflates the row with the parent's layout params but does not attach it,
        // leaving attachment to the RecyclerView.
        return new PayCourseFragmentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pay_course, parent, false), this);
    }
}
