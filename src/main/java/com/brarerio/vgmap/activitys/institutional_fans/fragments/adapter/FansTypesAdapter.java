/*
 * Recycler adapter that inflates the same fan-types row layout as AdverFansAdapter but builds
 * FansTypesViewHolder, passing it the isAll flag given to setAll. The flag is read when each
 * holder is created, so set it before the list first lays out.
 */
package com.brarerio.vgmap.activitys.institutional_fans.fragments.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgFansWithTypeBean;

public class FansTypesAdapter extends SimpleRecyclerAdapter<OrgFansWithTypeBean.ListBean> {
    private String isAll;
    public FansTypesAdapter() {
    }

    public void setAll(String isAll) {
        this.isAll=isAll;
    }

    @Override
    public SimpleViewHolder<OrgFansWithTypeBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FansTypesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_fantypes_item_layout, parent, false), this,isAll);
    }
}
