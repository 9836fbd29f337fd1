/*
 * Supplies list rows for organisation items by inflating the organisation row layout into a
 * ChoiceOrgViewHolder. It also hands each new holder the rbiid of the checked organisation, so
 * that holder can mark the matching row.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.ChoiceOrgBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class ChoiceOrgAdapter extends SimpleRecyclerAdapter<ChoiceOrgBean.ListBean> {

    /**
     * Copied into each holder when the holder is created, so setCheckedOrg affects only holders
     * created after the call. Until then it stays at the int default 0, while ChoiceOrgViewHolder
     * treats -1 as having no checked organisation.
     */
    private int rbiid;

    @Override
    public SimpleViewHolder<ChoiceOrgBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChoiceOrgViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.expandable_view_list_item_org,parent,false),this,rbiid);
    }

    public void setCheckedOrg(int rbiid){
        this.rbiid = rbiid;
    }
}
