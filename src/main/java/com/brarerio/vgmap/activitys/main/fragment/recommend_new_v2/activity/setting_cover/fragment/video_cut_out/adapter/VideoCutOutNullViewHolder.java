/*
 * Holder for the empty placeholder row, used for empty strings, out-of-range positions and unknown
 * view types; it adds no binding of its own.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.fragment.video_cut_out.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class VideoCutOutNullViewHolder extends SimpleViewHolder<String> {
    public VideoCutOutNullViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<String> adapter) {
        super(itemView, adapter);
    }
}
