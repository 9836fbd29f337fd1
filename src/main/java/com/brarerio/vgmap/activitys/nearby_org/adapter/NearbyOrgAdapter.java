/*
 * Builds recycler rows for nearby organisation items: each row is inflated from
 * list_item_nearby_org and wrapped in a NearbyOrgViewHolder that receives this adapter.
 */
package com.brarerio.vgmap.activitys.nearby_org.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NearbyListBean;

public class NearbyOrgAdapter extends SimpleRecyclerAdapter<NearbyListBean.ListBean> {
    @Override
    public NearbyOrgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing parent with false applies its layout params while leaving attachment to the
        // RecyclerView.
        View view = inflater.inflate(R.layout.list_item_nearby_org, parent, false);
        return new NearbyOrgViewHolder(view, this);
    }
}
