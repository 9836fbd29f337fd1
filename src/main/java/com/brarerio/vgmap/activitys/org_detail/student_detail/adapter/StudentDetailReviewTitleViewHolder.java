/*
 * View holder for the review title row in the student-detail list. Its content comes entirely from
 * the layout, and bindData adds nothing beyond the base class.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item.StudentDetailItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class StudentDetailReviewTitleViewHolder extends SimpleViewHolder<StudentDetailItem> {

    public StudentDetailReviewTitleViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<StudentDetailItem> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(StudentDetailItem item) {
        super.bindData(item);
    }
}
