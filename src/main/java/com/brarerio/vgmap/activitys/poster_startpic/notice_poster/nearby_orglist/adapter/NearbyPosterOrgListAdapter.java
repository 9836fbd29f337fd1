/*
 * Supplies the list's rows: each view holder is built from the item layout, inflated into the
 * parent without attaching it, and gets this adapter passed in.
 */
package com.brarerio.vgmap.activitys.poster_startpic.notice_poster.nearby_orglist.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.PosterNearbyOrgListBean;

public class NearbyPosterOrgListAdapter extends SimpleRecyclerAdapter<PosterNearbyOrgListBean.ListBean> {

    @Override
    public SimpleViewHolder<PosterNearbyOrgListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NearbyPosterOrgListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_poster_nearby_item_layout,parent,false),this);
    }
}
