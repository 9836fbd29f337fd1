/*
 * Teacher-detail row holder that adds no fields and whose bindData only calls the base
 * implementation, so the row shows just what its layout and SimpleViewHolder provide.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item.TeacherDetailItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class TeacherDetailNoCommentViewHolder extends SimpleViewHolder<TeacherDetailItem> {

    public TeacherDetailNoCommentViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TeacherDetailItem> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(TeacherDetailItem item) {
        super.bindData(item);
    }
}
