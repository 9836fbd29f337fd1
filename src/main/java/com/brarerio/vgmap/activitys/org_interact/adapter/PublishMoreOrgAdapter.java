/*
 * Lists organisations from MarkerListBean rows and keeps the index of the picked one, which every
 * holder compares with its own adapter position to colour the chosen row.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;

public class PublishMoreOrgAdapter extends SimpleRecyclerAdapter<MarkerListBean.ListBean> {

    /**
     * Index of the picked row, 0 until set, so the first row starts highlighted; a value outside
     * the list highlights no row.
     */
    private int currentPosition = 0;

    @Override
    public PublishMoreOrgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Hands the index current at creation time; holders fetch the newer value again in
        // bindData.
        return new PublishMoreOrgViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_publish_org, parent, false), this, currentPosition);
    }

    /**
     * Holders read the position on every bind; the list is refreshed so rows on screen follow it.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
