/*
 * Image row holder: ButterKnife fills imgVideoCover from the row layout, and bindData loads the
 * item string into that view through GlideUtils, with a colour resource passed alongside.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.fragment.video_cut_out.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class VideoCutOutViewHolder extends SimpleViewHolder<String> {
    @BindView(R.id.img_video_cover)
    ImageView imgVideoCover;

    public VideoCutOutViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<String> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(String s) {
        super.bindData(s);
        // TextUtils.isEmpty is also true for null, so displayImage gets an empty string and never
        // null from here.
        GlideUtils.displayImage(imgVideoCover, TextUtils.isEmpty(s) ? "" : s, R.color.color_107);
    }
}
