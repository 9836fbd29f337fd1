/*
 * Builds the rows of a course list. Each view holder inflates the list_item_org_course layout and
 * gets this adapter and the fromMainBool flag, which changes the top spacing of the first row.
 */
package com.brarerio.vgmap.activitys.org_detail.course.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean.recycler_item.CourseInfoItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 * 课程适配器
 */

public class CourseAdapter extends SimpleRecyclerAdapter<CourseInfoItem>{

    public boolean fromMainBool;

    /**
     * Call this before holders are created. Each holder copies the flag in its constructor, so a
     * later change only reaches holders created afterwards.
     */
    public void setFromMainBool(boolean fromMainBool) {
        this.fromMainBool = fromMainBool;
    }

    @Override
    public SimpleViewHolder<CourseInfoItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_org_course,parent,false),this,fromMainBool);
    }
}
