/*
 * Spacer-row holder that only passes the item view and optional adapter to SimpleViewHolder, with
 * no fields and no bindData override of its own.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item.TeacherDetailItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class TeacherDetailWhiteViewHolder extends SimpleViewHolder<TeacherDetailItem> {
    public TeacherDetailWhiteViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TeacherDetailItem> adapter) {
        super(itemView, adapter);
    }
}
