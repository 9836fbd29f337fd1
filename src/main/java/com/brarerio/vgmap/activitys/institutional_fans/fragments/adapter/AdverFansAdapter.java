/*
 * Recycler adapter that inflates the fan-types row layout for each holder and hands it the isAll
 * flag, which AdverFansViewHolder uses to show or hide the institution name row. Holders receive
 * the value only when they are created, so call setAll before the list lays out.
 */
package com.brarerio.vgmap.activitys.institutional_fans.fragments.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgFansWithTypeBean;

public class AdverFansAdapter extends SimpleRecyclerAdapter<OrgFansWithTypeBean.ListBean> {
    private String isAll;
    public AdverFansAdapter() {
    }

    public void setAll(String isAll) {
        this.isAll=isAll;
    }

    @Override
    public SimpleViewHolder<OrgFansWithTypeBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdverFansViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_fantypes_item_layout, parent, false), this,isAll);
    }
}
