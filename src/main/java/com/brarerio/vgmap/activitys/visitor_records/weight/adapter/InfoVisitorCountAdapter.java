/*
 * Lists NewsBean rows in the shared filter-row layout and keeps the selected position, which its
 * holders read back on every bind. New holders also receive the click callback stored here, so
 * setCallBack should come before the first rows are created.
 */
package com.brarerio.vgmap.activitys.visitor_records.weight.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.InfoVisitorRecordBean;

public class InfoVisitorCountAdapter extends SimpleRecyclerAdapter<InfoVisitorRecordBean.NewsBean> {
    private int mSelectPosition;

    public void setCallBack(infoVisitorCountInterface callBack) {
        this.callBack = callBack;
    }

    /**
     * Holders read this value on every bind, so rows already on screen follow it once the list is
     * refreshed.
     */
    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    /**
     * InfoVisitorCountViewHolder.bindData reads this through a cast of its adapter, so this value
     * drives the highlight for every holder this adapter creates.
     */
    public int getmSelectPosition() {
        return mSelectPosition;
    }

    private infoVisitorCountInterface callBack;

    @Override
    public SimpleViewHolder<InfoVisitorRecordBean.NewsBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The position passed here is only a starting value, because the holder replaces it from
        // getmSelectPosition when it binds.
        return new InfoVisitorCountViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_shaixuan_infovisitors_layout, parent, false), this,
                mSelectPosition, callBack);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * The int passed is the adapter position of the clicked row, whatever the parameter name
     * suggests.
     */
    public interface infoVisitorCountInterface {
        void infoClickCallBack(InfoVisitorRecordBean.NewsBean bean, int mSelectPosition);
    }
}
