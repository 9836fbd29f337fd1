/*
 * Builds the rows of the organisation course list: onCreateViewHolder inflates the course item
 * layout and wraps it in a ClassListViewHolder, handing it this adapter and whatever long-press
 * callback is stored at that moment.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 * 机构课程adapter
 */

public class ClassListAdapter extends SimpleRecyclerAdapter<ClassListBean.ListBean>{


    private ClassListViewHolder.LongClickCallBack mLongClickCallBack;


    /**
     * Set this before rows are created, since each holder copies the callback only when it is
     * constructed.
     */
    public void setLongClickCallBack(ClassListViewHolder.LongClickCallBack longClickCallBack) {
        mLongClickCallBack = longClickCallBack;
    }

    @Override
    public SimpleViewHolder<ClassListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_class_introduce_list_item,parent,false);
        return new ClassListViewHolder(view,this,mLongClickCallBack);
    }
}
