package com.brarerio.vgmap.activitys.add_org.gps.adapter;

import java.util.ArrayList;
import java.util.List;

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

    private final List<GpsPoiViewHolder> viewHolders = new ArrayList<>();

    String keyWord;

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        for (GpsPoiViewHolder holder : viewHolders) {
            holder.setKeyWord(keyWord);
        }
    }

    @Override
    public GpsPoiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the most recently created holder is kept in this field; all created holders are
        // also listed so that setKeyWord reaches them.
        viewHolder = new GpsPoiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .recyclerview_item_poisearchitem,parent,false),this);
        // Later setKeyWord calls update this holder through the list.
        viewHolder.setKeyWord(keyWord);
        viewHolders.add(viewHolder);
        return viewHolder;
    }
}
