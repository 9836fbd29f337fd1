package com.brarerio.vgmap.activitys.pay.posterpay.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;

/**
 * Adapter for choosing an organisation to pay for; rows are tinted by whether they match the
 * selected position.
 */
public class ChoosePayOrgAdapter extends SimpleRecyclerAdapter<MarkerListBean.ListBean> {
    private int currentPosition = 0;

    @Override
    public ChoosePayOrgViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The position is passed in when the holder is created, so a later setCurrentPosition
        // reaches only holders created after it.
        return new ChoosePayOrgViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recyclerview_item_choosepayorg, viewGroup, false), this, currentPosition);
    }

    /**
     * This does not refresh the list by itself; existing holders keep the position they were built
     * with.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
