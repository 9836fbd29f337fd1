/*
 * RecyclerView adapter for a grid of StudentListBean.ListBean entries. List handling and binding
 * come from SimpleRecyclerAdapter, and this class only inflates the row layout and hands each new
 * holder the stored callback.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail.student_mienlist.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class StudentMienDetailListAdapter extends SimpleRecyclerAdapter<StudentListBean.ListBean>{


    private StudentMienListViewHolder.StudentDetailClickCallBack mCallBack;

    /**
     * Call this before any rows are created, because onCreateViewHolder passes the current
     * mCallBack into each holder it builds. Holders made earlier keep whatever callback they were
     * given, which may be null.
     */
    public void setCallBack(StudentMienListViewHolder.StudentDetailClickCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public SimpleViewHolder<StudentListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentMienListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_studentelgant_list_layout,parent,false),this,mCallBack);
    }
}
