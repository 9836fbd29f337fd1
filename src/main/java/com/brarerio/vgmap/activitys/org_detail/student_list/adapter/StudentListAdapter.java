/*
 * Creates row holders for a list of StudentListBean.ListBean items by inflating the student row
 * layout and handing it, with this adapter, to StudentListGlideViewHolder, which fills the row.
 */
package com.brarerio.vgmap.activitys.org_detail.student_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;

public class StudentListAdapter extends SimpleRecyclerAdapter<StudentListBean.ListBean>{
    @Override
    public StudentListGlideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies the layout params.
        return new StudentListGlideViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_list_student__layout, parent, false),this);
    }
}
