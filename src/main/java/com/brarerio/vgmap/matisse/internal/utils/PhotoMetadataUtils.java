/*
 * Reads an image's pixel size without decoding its pixels.
 */
package com.brarerio.vgmap.matisse.internal.utils;

import android.content.ContentResolver;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * <p>description：读取图片的宽高</p>
 */
public final class PhotoMetadataUtils {

    private PhotoMetadataUtils() {
    }

    /**
     * 只解码边界得到图片宽高；读不到（如视频或文件不存在）时为 (0, 0)
     */
    public static Point getBitmapBound(ContentResolver resolver, Uri uri) {
        InputStream is = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without allocating a bitmap, and
            // decodeStream returns null here even on success.
            options.inJustDecodeBounds = true;
            is = resolver.openInputStream(uri);
            BitmapFactory.decodeStream(is, null, options);
            // A failed decode leaves the sizes at -1, so clamping makes an unreadable stream yield
            // (0, 0), the same as a thrown exception does.
            return new Point(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
        } catch (Exception e) {
            return new Point(0, 0);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
