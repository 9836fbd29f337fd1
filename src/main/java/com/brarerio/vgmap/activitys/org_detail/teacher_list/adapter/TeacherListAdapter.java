/*
 * Creates one teacher-row holder type for every position, inflating the teacher list item layout
 * and passing the fromMainPage flag into each holder.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgDetailBean;

public class TeacherListAdapter extends SimpleRecyclerAdapter<OrgDetailBean.TealistBean>{

    /**
     * Read only when a holder is created, so setFromMainPage must run before rows are built.
     * Holders that already exist keep the flag they were given.
     */
    private boolean fromMainPage;

    public void setFromMainPage(boolean fromMainPage) {
        this.fromMainPage = fromMainPage;
    }

    @Override
    public SimpleViewHolder<OrgDetailBean.TealistBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeacherListViewGlideViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_list_item_teacher_layout, parent, false), this,fromMainPage);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
