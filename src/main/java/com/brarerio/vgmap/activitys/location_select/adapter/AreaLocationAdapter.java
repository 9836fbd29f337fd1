/*
 * Lists SiteBean rows, each inflated from list_item_location into an AreaLocationViewHolder that
 * is given this adapter. The adapter keeps one selected index, which holders read as they bind.
 */
package com.brarerio.vgmap.activitys.location_select.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.LocationBean;

public class AreaLocationAdapter extends SimpleRecyclerAdapter<LocationBean.CityBean.SiteBean> {

    /**
     * Chosen row index. Row indexes start at 0, so -1 marks that no row is chosen.
     */
    private  int mPosition = -1;

    @Override
    public SimpleViewHolder<LocationBean.CityBean.SiteBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AreaLocationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_location, parent, false), this);
    }

    /**
     * This only stores the index. Visible rows show it once they are bound again.
     */
    public void setSelected(int position){
        this.mPosition = position;
    }

    public int getSelected(){
        return mPosition;
    }
}
