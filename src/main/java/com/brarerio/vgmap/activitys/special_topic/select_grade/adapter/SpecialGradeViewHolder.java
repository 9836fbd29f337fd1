/*
 * Holds one row of the grade list; bindData only delegates to SimpleViewHolder, which does all the
 * binding.
 */
package com.brarerio.vgmap.activitys.special_topic.select_grade.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.special_topic.select_grade.bean.SpecialGradeBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class SpecialGradeViewHolder extends SimpleViewHolder<SpecialGradeBean.DataBean>{
    public SpecialGradeViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SpecialGradeBean.DataBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(SpecialGradeBean.DataBean item) {
        super.bindData(item);
    }
}
