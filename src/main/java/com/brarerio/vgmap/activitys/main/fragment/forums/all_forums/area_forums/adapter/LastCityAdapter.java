/*
 * Adapter for the city list. Each row is a LastCityViewHolder using the province row layout, and
 * mPosition, -1 for none, is the selected row that holders read when bound.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.LocationBean;

public class LastCityAdapter extends SimpleRecyclerAdapter<LocationBean.CityBean>{

    private int mPosition = -1;

    @Override 
    public SimpleViewHolder<LocationBean.CityBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LastCityViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_item_province_layout, parent, false),this);
    }

    /**
     * Sets the mark only; rows already on screen change when they are rebound.
     */
    public void setSelected(int position){
        mPosition = position;
    }

    public int getSelected(){
        return mPosition;
    }

}
