/*
 * Holder for the loading placeholder row, picked when an item equals loading_view; it binds
 * nothing and only passes the view and adapter to SimpleViewHolder.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.fragment.video_cut_out.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class VideoCutOutLoadingViewHolder extends SimpleViewHolder<String> {
    public VideoCutOutLoadingViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<String> adapter) {
        super(itemView, adapter);
    }
}
