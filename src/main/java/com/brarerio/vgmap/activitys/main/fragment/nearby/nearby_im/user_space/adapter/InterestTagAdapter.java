/*
 * Backs a RecyclerView of interest tags, one plain string per row, inflating
 * list_item_interest_tag for each InterestTagViewHolder.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class InterestTagAdapter extends SimpleRecyclerAdapter<String> {
    @Override
    public SimpleViewHolder<String> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InterestTagViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_interest_tag,parent,false),this);
    }
}
