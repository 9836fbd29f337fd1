/*
 * Adapter for a list of marker entries. It inflates item_attend_org rows and gives each row holder
 * both this adapter and the follow-button callback. Data storage and binding come from
 * SimpleRecyclerAdapter.
 */
package com.brarerio.vgmap.activitys.prefrence_set.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;

public class AttendOrgAdapter extends SimpleRecyclerAdapter<MarkerListBean.ListBean> {

    private AttendOrgViewHolder.ClickCallBack clickCallBack;

    public AttendOrgAdapter(AttendOrgViewHolder.ClickCallBack callBack) {
        this.clickCallBack = callBack;
    }

    @Override
    public AttendOrgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttendOrgViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attend_org, parent, false),this,clickCallBack);
    }
}
