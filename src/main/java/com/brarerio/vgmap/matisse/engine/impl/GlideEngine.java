/*
 * Loads picker thumbnails with Glide. The request uses asBitmap, which decodes a single still
 * frame so GIFs do not animate. The result is sized to resize by resize and center-cropped to fill
 * that square, with the placeholder shown meanwhile.
 */
package com.brarerio.vgmap.matisse.engine.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brarerio.vgmap.matisse.engine.ImageEngine;

/**
 * <p>description：用 Glide 加载缩略图</p>
 */
public class GlideEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }
}
