/*
 * Recycler adapter for the circle title row, creating one ForumsCircleTitleViewHolder per item
 * from list_item_forums_circle_title.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.bean.ForumsCircleTitleItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class ForumsCircleTitleAdapter extends SimpleRecyclerAdapter<ForumsCircleTitleItem> {

    @Override
    public SimpleViewHolder<ForumsCircleTitleItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the item itself, and
        // passes this adapter to the holder.
        return new ForumsCircleTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_forums_circle_title,parent,false),this);
    }
}
