/*
 * Feeds a grid of image items for a topic-dynamic row. Every item, whatever its view type, gets
 * the same square-thumbnail holder inflated from list_item_interact_detail_image.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.adapter.multi_image_adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class AllTopicDynamicMultiImageAdapter extends SimpleRecyclerAdapter<ImageVideoItem> {

    @Override
    public SimpleViewHolder<ImageVideoItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AllTopicDynamicMultiImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_interact_detail_image, parent, false), this);
    }
}
