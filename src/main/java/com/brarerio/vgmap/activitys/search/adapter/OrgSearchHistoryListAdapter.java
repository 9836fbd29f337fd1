/*
 * Recycler adapter that shows saved search keywords, one string per row.
 */
package com.brarerio.vgmap.activitys.search.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class OrgSearchHistoryListAdapter extends SimpleRecyclerAdapter<String> {
    @Override
    public SimpleViewHolder<String> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter is handed to the holder so the base class can link each row back to this
        // list.
        return new OrgSearchHistoryViewHolder(LayoutInflater.from(parent.
                getContext()).inflate(R.layout.item_serch_history, parent, false),this
        );
    }


}
