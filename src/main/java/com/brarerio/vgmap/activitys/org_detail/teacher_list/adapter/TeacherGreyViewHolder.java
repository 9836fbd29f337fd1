/*
 * Holds one teacher row typed as OrgDetailBean.TealistBean. It adds no view work of its own, so
 * binding passes the item straight to SimpleViewHolder.bindData.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_list.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgDetailBean;

public class TeacherGreyViewHolder extends SimpleViewHolder<OrgDetailBean.TealistBean> {

    public TeacherGreyViewHolder(View view, @Nullable SimpleRecyclerAdapter<OrgDetailBean.TealistBean> adapter) {
        super(view, adapter);
    }

    @Override
    protected void bindData(OrgDetailBean.TealistBean data) {
        super.bindData(data);
    }
}
