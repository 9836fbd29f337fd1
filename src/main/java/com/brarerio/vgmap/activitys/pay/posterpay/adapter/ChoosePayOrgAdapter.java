/*
 * Recycler adapter for picking a paying organization from marker list items. It tracks one
 * selected position, which each ChoosePayOrgViewHolder reads back from this adapter when it binds
 * and uses to highlight its row.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;

public class ChoosePayOrgAdapter extends SimpleRecyclerAdapter<MarkerListBean.ListBean> {
    /**
     * Defaults to 0, so the first row shows as selected until a caller sets another position.
     */
    private int currentPosition = 0;

    @Override
    public ChoosePayOrgViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Also passes the current position, but the holder reloads it from this adapter on every
        // bind, so this value is only a starting copy.
        return new ChoosePayOrgViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recyclerview_item_choosepayorg, viewGroup, false), this, currentPosition);
    }

    /**
     * This does not refresh the list by itself; holders read the position on their next bind.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
