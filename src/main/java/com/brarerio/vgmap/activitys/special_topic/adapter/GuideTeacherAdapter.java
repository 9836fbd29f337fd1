/*
 * Creates the rows of a RecyclerView list of teacher items, inflating each from the teacher item
 * layout and linking it back to this adapter.
 */
package com.brarerio.vgmap.activitys.special_topic.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.bean.TeacherBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;

public class GuideTeacherAdapter extends SimpleRecyclerAdapter<TeacherBean.ListBean> {

    /**
     * Inflates against parent without attaching, leaving that step to RecyclerView.
     */
    @Override
    public GuideTeacherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuideTeacherViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_new_teacher, parent, false), this);
    }
}
