/*
 * Loads picker thumbnails with Picasso, resizing to a resize by resize square and center-cropping.
 * Picasso needs the resize call before centerCrop, which fails without a target size.
 */
package com.brarerio.vgmap.matisse.engine.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.brarerio.vgmap.matisse.engine.ImageEngine;

/**
 * <p>description：用 Picasso 加载缩略图</p>
 */
public class PicassoEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Picasso.with(context).load(uri).placeholder(placeholder)
                .resize(resize, resize)
                .centerCrop()
                .into(imageView);
    }
}
