/*
 * Holder for the plain white row. It adds no binding of its own: bindData only calls the base
 * class implementation, so whatever the row shows comes from the inflated layout and the base
 * class.
 */
package com.brarerio.vgmap.activitys.org_detail.course.course_detail.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean.recycler_item.CourseDetailBaseItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class WhiteColorViewHolder extends SimpleViewHolder<CourseDetailBaseItem> {

    public WhiteColorViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CourseDetailBaseItem> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(CourseDetailBaseItem item) {
        super.bindData(item);
    }
}
