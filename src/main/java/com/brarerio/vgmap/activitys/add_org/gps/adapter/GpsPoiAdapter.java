package com.brarerio.vgmap.activitys.add_org.gps.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.amap.api.services.help.Tip;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;

/**
 * Adapter for place-search tips; the current search keyword is handed to every holder it creates
 * so matches can be highlighted.
 */
public class GpsPoiAdapter extends SimpleRecyclerAdapter<Tip> {

    GpsPoiViewHolder viewHolder;

    String keyWord;

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public GpsPoiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the most recently created holder is kept in this field; earlier holders keep the
        // keyword they were given when created.
        viewHolder = new GpsPoiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .recyclerview_item_poisearchitem,parent,false),this);
        // Holders created before a later setKeyWord call keep the old keyword.
        viewHolder.setKeyWord(keyWord);
        return viewHolder;
    }
}
