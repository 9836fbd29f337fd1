/*
 * Adapter for the province list. It builds LastProvinceViewHolder rows from the shared province
 * layout and holds the selected position, -1 for none, for those rows to read when bound.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.LocationBean;

public class LastProvinceAdapter extends SimpleRecyclerAdapter<LocationBean>
 {

    private int mPosition = -1;
    
    @Override 
    public SimpleViewHolder<LocationBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LastProvinceViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_item_province_layout, parent, false),this);
    }

    /**
     * Rows reflect a new value only after they are bound again.
     */
    public void setSelected(int position){
        mPosition = position;
    }

    public int getSelected(){
        return mPosition;
    }

}
