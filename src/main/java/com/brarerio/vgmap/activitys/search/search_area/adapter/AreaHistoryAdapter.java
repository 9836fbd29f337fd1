/*
 * Recycler adapter for map search Tip items; each row is inflated from
 * recyclerview_areahistory_item_layout and wrapped in an AreaHistoryViewHolder that also keeps
 * this adapter.
 */
package com.brarerio.vgmap.activitys.search.search_area.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.amap.api.services.help.Tip;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class AreaHistoryAdapter extends SimpleRecyclerAdapter<Tip> {
    @Override
    public SimpleViewHolder<Tip> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the recycler adds the row itself while the parent still
        // supplies its layout params.
        return new AreaHistoryViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_areahistory_item_layout, parent,false)
                , this);
    }
}
