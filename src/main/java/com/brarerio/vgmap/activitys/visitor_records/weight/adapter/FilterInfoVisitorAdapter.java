/*
 * Lists InfoVisitorRecordBean.NewsBean rows in the shared filter-row layout. Each new holder gets
 * the selected position and the click callback as they stand when that holder is created.
 */
package com.brarerio.vgmap.activitys.visitor_records.weight.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.InfoVisitorRecordBean;

public class FilterInfoVisitorAdapter extends SimpleRecyclerAdapter<InfoVisitorRecordBean.NewsBean> {
    private int mSelectPosition;

    public void setInfoTitleClickCallBack(infoTitleClickCallBack infoTitleClickCallBack) {
        this.infoTitleClickCallBack = infoTitleClickCallBack;
    }

    private infoTitleClickCallBack infoTitleClickCallBack;

    /**
     * Only holders created after this call see the new value, because existing holders keep the
     * one passed to their constructor.
     */
    public void setmSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    @Override
    public SimpleViewHolder<InfoVisitorRecordBean.NewsBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The callback is read when the holder is built, so setInfoTitleClickCallBack must be
        // called before the first rows are created.
        return new FilterInfoVisitorViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_shaixuan_infovisitors_layout, parent, false), this,
                mSelectPosition,
                infoTitleClickCallBack);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Receives the bean of the clicked row and that row's adapter position.
     */
    public interface infoTitleClickCallBack {
        void infoTitleClick(InfoVisitorRecordBean.NewsBean bean, int position);
    }


}
