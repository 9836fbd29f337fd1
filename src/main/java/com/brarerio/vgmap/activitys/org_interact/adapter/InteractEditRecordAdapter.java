/*
 * Creates the rows of the interaction edit-history list, one InteractEditRecordViewHolder per
 * record.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.InteractEditHistoryRecordBean;

/**
 * 互动编辑记录列表
 */
public class InteractEditRecordAdapter extends SimpleRecyclerAdapter<InteractEditHistoryRecordBean.ListBean> {

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    @Override
    public InteractEditRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InteractEditRecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_get_chance, parent, false));
    }
}
