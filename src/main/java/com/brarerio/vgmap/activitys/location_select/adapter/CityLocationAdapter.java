/*
 * Lists CityBean rows, each built as a CityLocationViewHolder from list_item_location with this
 * adapter passed in. It stores a single selected index that every holder reads during binding.
 */
package com.brarerio.vgmap.activitys.location_select.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.LocationBean;

public class CityLocationAdapter extends SimpleRecyclerAdapter<LocationBean.CityBean> {

    /**
     * Selected index. It stays -1, below every row index, until setSelected is called.
     */
    private  int mPosition = -1;

    @Override
    public SimpleViewHolder<LocationBean.CityBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityLocationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_location, parent, false), this);
    }

    /**
     * Nothing is redrawn here. Rows pick up the value at their next bind.
     */
    public void setSelected(int position){
        this.mPosition = position;
    }

    public int getSelected(){
        return mPosition;
    }
}
