/*
 * Supplies row views for the grade list; item storage, binding and click handling come from
 * SimpleRecyclerAdapter.
 */
package com.brarerio.vgmap.activitys.special_topic.select_grade.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.select_grade.bean.SpecialGradeBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;

public class SpecialGradeAdapter extends SimpleRecyclerAdapter<SpecialGradeBean.DataBean>{

    @Override
    public SpecialGradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row uses the province list item layout, and passing this gives the holder its
        // owning adapter.
        return new SpecialGradeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_item_province_layout, parent, false), this);
    }
}
