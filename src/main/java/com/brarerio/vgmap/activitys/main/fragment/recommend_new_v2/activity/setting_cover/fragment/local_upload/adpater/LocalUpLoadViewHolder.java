/*
 * Shows one local image path in its grid cell by loading it into imgLocal through GlideUtils.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.fragment.local_upload.adpater;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class LocalUpLoadViewHolder extends SimpleViewHolder<String> {

    @BindView(R.id.img_local)
    ImageView imgLocal;


    public LocalUpLoadViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<String> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(String s) {
        super.bindData(s);

        // A null path is replaced by an empty string before loading, and the color resource is
        // passed to GlideUtils alongside the image.
        GlideUtils.displayImage(imgLocal, TextUtils.isEmpty(s) ? "" : s, R.color.color_107);


    }
}
