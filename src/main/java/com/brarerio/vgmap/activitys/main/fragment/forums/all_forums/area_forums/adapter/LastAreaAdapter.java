/*
 * Adapter for the area list. It holds the selected row position, -1 for none, and each
 * LastAreaViewHolder reads that position when bound to decide whether to highlight its row.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.LocationBean;

public class LastAreaAdapter extends SimpleRecyclerAdapter<LocationBean.CityBean.SiteBean>{

    private int mPosition = -1;
    /**
     * Only stores the position; rows show the change once they are bound again.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @Override 
    public SimpleViewHolder<LocationBean.CityBean.SiteBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LastAreaViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_item_province_layout, parent, false),this);
    }

    public int getSelected(){
        return mPosition;
    }

}
