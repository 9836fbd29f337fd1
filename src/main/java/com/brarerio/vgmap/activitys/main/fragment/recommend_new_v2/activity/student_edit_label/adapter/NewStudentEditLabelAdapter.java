/*
 * Supplies the rows of the "my labels" list: each row inflates the list_item_edit_label_my_label
 * layout and is wrapped in a NewStudentEditLabelViewHolder that shows one EditLabelBean.ListBean.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 * Describe: 推荐我的我已添加标签的Adapter
 */
public class NewStudentEditLabelAdapter extends SimpleRecyclerAdapter<EditLabelBean.ListBean> {

    @Override
    public SimpleViewHolder<EditLabelBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, and passing this links
        // the holder to the adapter.
        return new NewStudentEditLabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_edit_label_my_label,  parent,false), this);
    }
}
