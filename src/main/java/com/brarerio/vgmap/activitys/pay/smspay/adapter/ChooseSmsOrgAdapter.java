/*
 * Supplies the rows for choosing a paying organisation. Each holder gets this adapter and the
 * selected index, and on every bind the holder reads the index from the adapter again to decide
 * its highlight.
 */
package com.brarerio.vgmap.activitys.pay.smspay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;

public class ChooseSmsOrgAdapter extends SimpleRecyclerAdapter<MarkerListBean.ListBean> {

    private int currentPosition = 0;

    @Override
    public SimpleViewHolder<MarkerListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_item_choosepayorg,parent,false);
        // The holder casts its adapter back to this class, so it must be created with this
        // adapter.
        return new ChooseSmsOrgViewHolder(view,this,currentPosition);
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
