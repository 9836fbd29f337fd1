/*
 * Supplies the RecyclerView rows for a carousel of TrendsImageData images. It builds one
 * MainCarouselBigImageViewHolder per row from recyclerview_item_carouse_bigimage_layout and hands
 * each holder the adapter and the current top-right callback; binding and clicks then happen in
 * the holder.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.bean.TrendsImageData;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class MainCarouselBigImageAdapter extends SimpleRecyclerAdapter<TrendsImageData> {


    /**
     * Read only when a holder is created, so it must be set before rows are built; holders that
     * already exist keep the callback they were given.
     */
    private MainCarouselBigImageViewHolder.TopRightCallBack topRightCallBack;

    public void setTopRightCallBack(MainCarouselBigImageViewHolder.TopRightCallBack topRightCallBack) {
        this.topRightCallBack = topRightCallBack;
    }

    @Override
    public SimpleViewHolder<TrendsImageData> onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing false keeps the inflater from attaching the row to parent, which the
        // RecyclerView does itself.
        return new MainCarouselBigImageViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.recyclerview_item_carouse_bigimage_layout,
                        parent, false), MainCarouselBigImageAdapter.this, topRightCallBack);

    }
}
