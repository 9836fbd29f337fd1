/*
 * Lists LocSearchBean results as SearchResultViewHolder rows inflated from item_search_loc_result.
 * It keeps one selected index that each holder compares with its own position.
 */
package com.brarerio.vgmap.activitys.location_select.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.LocSearchBean;

public class SearchResultAdapter extends SimpleRecyclerAdapter<LocSearchBean> {

    /**
     * Chosen result index. -1 means none, since indexes start at 0.
     */
    private  int mPosition = -1;

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_loc_result,parent,false),this);
    }

    /**
     * Rows reflect the change only when they are bound again.
     */
    public void setSelected(int position){
        this.mPosition = position;
    }

    public int getSelected(){
        return mPosition;
    }
}
