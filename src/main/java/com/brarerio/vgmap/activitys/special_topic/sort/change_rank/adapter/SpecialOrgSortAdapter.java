/*
 * Supplies org entries to the sort list. Each row is inflated from the sort item layout without
 * attaching it to the parent, then wrapped in a holder that gets this adapter and the current
 * listener.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.change_rank.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialOrgBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class SpecialOrgSortAdapter extends SimpleRecyclerAdapter<SpecialOrgBean.OrgInfo>{

    private SpecialOrgSortViewHolder.SortListener listener;
    /**
     * Each holder copies the listener when it is created, so set this before rows are built;
     * holders made earlier keep the listener they got, which may be null.
     */
    public void setListener(SpecialOrgSortViewHolder.SortListener listener){
        this.listener = listener;
    }
    @Override
    public SimpleViewHolder<SpecialOrgBean.OrgInfo> onCreateViewHolder(ViewGroup parent, int viewType) {

        return new SpecialOrgSortViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_special_orgsort_item_layout, parent, false), this, listener);
    }
}
