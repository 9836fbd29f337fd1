/*
 * Adapter for the student random-recommend label list. It inflates a
 * list_item_edit_label_more_label row for each EditLabelBean.ListBean and wraps it in a
 * StudentRandomRecommendViewHolder.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.random_recommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class StudentRandomRecommendAdapter extends SimpleRecyclerAdapter<EditLabelBean.ListBean> {

    @Override
    public SimpleViewHolder<EditLabelBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_edit_label_more_label, parent, false);
        // The holder gets a reference to this adapter. The row is inflated with attachToRoot false
        // because RecyclerView attaches it itself.
        return new StudentRandomRecommendViewHolder(view, this);
    }

}
