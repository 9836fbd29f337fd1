/*
 * Recycler adapter that inflates the showcase row layout into a StudentMienListViewHolder. Each
 * holder gets the adapter itself plus whichever delete and long-press callbacks are set at the
 * moment it is created.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean.ListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class StudentMienListAdapter extends SimpleRecyclerAdapter<ListBean> {

    private StudentMienListViewHolder.DelClickCallBack delClickCallBack;
    private StudentMienListViewHolder.LongClickCallBack longClickCallBack;

    public StudentMienListAdapter() {
    }

    public void setLongClickCallBack(StudentMienListViewHolder.LongClickCallBack longClickCallBack) {
        this.longClickCallBack = longClickCallBack;
    }

    public void setDelClickCallBack(StudentMienListViewHolder.DelClickCallBack callBack) {
        this.delClickCallBack = callBack;
    }

    @Override
    public SimpleViewHolder<ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The callbacks are read only when a holder is built, so the setters must run before rows
        // are created. Holders built earlier keep the older, possibly null, callbacks.
        return new StudentMienListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_studnet_mien_item, parent, false), this, delClickCallBack, longClickCallBack);
    }


}
