/*
 * Lists top-level LocationBean rows, each built as a ProvinceLocationViewHolder from
 * list_item_location that holds this adapter. It keeps the one selected index that holders compare
 * against their position.
 */
package com.brarerio.vgmap.activitys.location_select.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.LocationBean;

public class ProvinceLocationAdapter extends SimpleRecyclerAdapter<LocationBean> {

    /**
     * Selected row index, where -1 means none. Row indexes begin at 0.
     */
    private  int mPosition = -1;

    @Override
    public SimpleViewHolder<LocationBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProvinceLocationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_location, parent, false), this);
    }

    /**
     * The index only takes effect on screen when affected rows are bound again.
     */
    public void setSelected(int position){
        this.mPosition = position;
    }

    public int getSelected(){
        return mPosition;
    }
}
