/*
 * Adapter for the available-label list; each row is inflated from list_item_org_edit_choose_label
 * and bound by OrgEditMoreChooseViewHolder, with the adapter passed into the holder.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.org_edit_label.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class OrgEditChooseLabelAdapter extends SimpleRecyclerAdapter<EditLabelBean.ListBean> {

    @Override
    public SimpleViewHolder<EditLabelBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrgEditMoreChooseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_org_edit_choose_label, parent, false), this);
    }


}
