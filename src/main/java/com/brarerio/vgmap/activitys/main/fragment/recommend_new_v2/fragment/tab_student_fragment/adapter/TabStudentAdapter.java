/*
 * Supplies the RecyclerView item holders for student cards: each inflates item_recommend_student
 * into the parent without attaching it and wraps it in a TabStudentViewHolder tied to this
 * adapter.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment.bean.TabStudentBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class TabStudentAdapter extends SimpleRecyclerAdapter<TabStudentBean.ListBean> {

    @Override
    public SimpleViewHolder<TabStudentBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses this one layout.
        return new TabStudentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommend_student, parent, false), this);
    }

}
