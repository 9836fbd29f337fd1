/*
 * Adapter for a list of ImageVideoItem that builds every row, whatever its view type, as a
 * NewGridImageViewHolder over the list_item_interact_detail_image layout.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class NewGridImageAdapter extends SimpleRecyclerAdapter<ImageVideoItem> {

    @Override
    public SimpleViewHolder<ImageVideoItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot false gives the row the parent's layout params
        // but leaves attaching it to the RecyclerView. The adapter passes itself to the holder.
        return new NewGridImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .list_item_interact_detail_image, parent, false),
                this);
    }
}
