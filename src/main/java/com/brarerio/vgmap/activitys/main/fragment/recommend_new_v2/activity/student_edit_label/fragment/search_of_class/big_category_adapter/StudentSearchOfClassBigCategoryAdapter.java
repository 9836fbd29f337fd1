/*
 * Adapter for the big-category list. Each row inflates list_item_search_of_class_big_category and
 * is wrapped in a StudentSearchOfClassBigCategoryViewHolder that gets this adapter, while item
 * storage and binding come from SimpleRecyclerAdapter.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.search_of_class.big_category_adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class StudentSearchOfClassBigCategoryAdapter extends SimpleRecyclerAdapter<EditLabelBean.ListBean> {
    @Override
    public SimpleViewHolder<EditLabelBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and passing parent still
        // applies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_search_of_class_big_category, parent,false);
        return new StudentSearchOfClassBigCategoryViewHolder(view,this);
    }
}
