/*
 * Adapter for a list of image address strings. Each row is inflated from the
 * list_item_interact_detail_image layout and handled by a GridImageViewHolder, which receives this
 * adapter.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;

/**
 * 动态多图
 */

public class GridImageAdapter extends SimpleRecyclerAdapter<String> {
    @Override
    public GridImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_interact_detail_image, parent,false),this);
    }
}
