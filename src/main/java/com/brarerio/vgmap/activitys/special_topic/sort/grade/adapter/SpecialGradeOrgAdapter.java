/*
 * Supplies the RecyclerView holders for a list of grade entries. Each row is inflated from one
 * item layout and wrapped in a SpecialGradeOrgViewHolder, and the base adapter keeps the data
 * list.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.grade.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialGradeBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 * 分档adapter
 */
public class SpecialGradeOrgAdapter extends SimpleRecyclerAdapter<SpecialGradeBean.GradeInfoBean>{

    private SpecialGradeOrgViewHolder.GradeListener listener;
    private boolean showRemark;

    public void setShowRemark(boolean showRemark) {
        this.showRemark = showRemark;
    }

    public void setListener(SpecialGradeOrgViewHolder.GradeListener listener) {
        this.listener = listener;
    }

    @Override
    public SimpleViewHolder<SpecialGradeBean.GradeInfoBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener and showRemark are read only when a holder is made, so call the setters
        // before the list first lays out rows. Holders that already exist keep the values they
        // were given.
        return new SpecialGradeOrgViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.recyclerview_org_situation_item_layout,parent,false),this,listener,
                showRemark);
    }
}
