/*
 * View holder that only passes its item view and adapter to the base class. It overrides no
 * binding, so the base class's per-item handling is all that runs.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item.StudentDetailItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class StudentDetailWhiteViewHolder extends SimpleViewHolder<StudentDetailItem> {

    public StudentDetailWhiteViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<StudentDetailItem> adapter) {
        super(itemView, adapter);
    }
}
