/*
 * Title-row holder that only passes the item view and optional adapter to SimpleViewHolder; it
 * declares no fields and does not override bindData.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item.TeacherDetailItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class TeacherDetailReviewTitleViewHolder extends SimpleViewHolder<TeacherDetailItem> {

    public TeacherDetailReviewTitleViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TeacherDetailItem> adapter) {
        super(itemView, adapter);
    }
}
