/*
 * Recycler adapter for ForumsTabItem rows: each new holder inflates the tab row layout without
 * attaching it to the parent, and receives this adapter so the holder can refer back to it.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.widgets.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class ForumsTabAdapter extends SimpleRecyclerAdapter<ForumsTabItem> {
    @Override
    public SimpleViewHolder<ForumsTabItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ForumsTabViewHolder(LayoutInflater
                .from(parent.getContext()).inflate(R.layout.list_item_forums_tab, parent, false), this);
    }
}
