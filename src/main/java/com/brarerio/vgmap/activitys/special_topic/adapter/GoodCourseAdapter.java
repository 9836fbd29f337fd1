/*
 * Builds the rows of a RecyclerView list of course items, inflating one course layout per holder
 * and passing this adapter to each holder.
 */
package com.brarerio.vgmap.activitys.special_topic.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.bean.GoodCourseBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;

public class GoodCourseAdapter extends SimpleRecyclerAdapter<GoodCourseBean.ListBean> {

    /**
     * The row is inflated against parent to get its layout params, but is not attached, because
     * RecyclerView attaches rows itself.
     */
    @Override
    public GoodCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodCourseViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_new_course, parent, false), this);
    }
}
