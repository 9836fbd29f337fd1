/*
 * View holder for a student-detail list row whose content comes from its layout alone; it binds no
 * views of its own.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item.StudentDetailItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class StudentDetailNoCommentViewHolder extends SimpleViewHolder<StudentDetailItem> {

    public StudentDetailNoCommentViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<StudentDetailItem> adapter) {
        super(itemView, adapter);
    }

    /**
     * This override only forwards to the base binding. Any row-specific display belongs after the
     * super call.
     */
    @Override
    protected void bindData(StudentDetailItem item) {
        super.bindData(item);
    }
}
