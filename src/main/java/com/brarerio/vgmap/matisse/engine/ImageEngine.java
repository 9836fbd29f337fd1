package com.brarerio.vgmap.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * <p>description：选择器加载缩略图所用的图片库</p>
 */
public interface ImageEngine {

    /**
     * 以 resize × resize 的大小居中裁剪加载缩略图
     */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);
}
