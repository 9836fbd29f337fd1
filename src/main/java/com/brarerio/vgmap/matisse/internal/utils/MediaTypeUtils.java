/*
 * Classifies a path or URL as an image or a video only by the text after its last dot, compared
 * case-sensitively against fixed lowercase extension lists. Null or empty input yields false.
 */
package com.brarerio.vgmap.matisse.internal.utils;

import android.text.TextUtils;

/**
 * <p>description：媒体类型工具类</p>
 */
public class MediaTypeUtils {

    /**
     * 根据后缀判断图片类型
     *
     * @param url 图片地址
     * @return true：图片
     */
    public static boolean isImage(String url) {
        boolean state = false;
        if (!TextUtils.isEmpty(url)) {
            // With no dot, lastIndexOf gives -1, so the whole string is compared. A query such as
            // photo.jpg?x=1 yields jpg?x=1 and matches nothing.
            String suffix = url.substring(url.lastIndexOf(".") + 1);
            // Case matters: photo.JPG is not treated as an image.
            if (TextUtils.equals(suffix, "jpg") ||
                    TextUtils.equals(suffix, "jpeg") ||
                    TextUtils.equals(suffix, "png") ||
                    TextUtils.equals(suffix, "bmp") ||
                    TextUtils.equals(suffix, "webp")) {
                state = true;
            }
        }
        return state;
    }

    /**
     * 根据格式判断是否为视频
     *
     * @param url 视频地址
     * @return true：视频
     */
    public static boolean isVideo(String url) {
        boolean state = false;
        if (!TextUtils.isEmpty(url)) {
            String suffix = url.substring(url.lastIndexOf(".") + 1);
            if (TextUtils.equals(suffix, "mpeg") ||
                    TextUtils.equals(suffix, "mpg") ||
                    TextUtils.equals(suffix, "mp4") ||
                    TextUtils.equals(suffix, "mov") ||
                    TextUtils.equals(suffix, "3gp") ||
                    TextUtils.equals(suffix, "mkv") ||
                    TextUtils.equals(suffix, "webm") ||
                    TextUtils.equals(suffix, "ts") ||
                    TextUtils.equals(suffix, "avi") ||
                    TextUtils.equals(suffix, "3gpp") ||
                    TextUtils.equals(suffix, "3gpp2") ||
                    TextUtils.equals(suffix, "3g2") ||
                    TextUtils.equals(suffix, "m4v")) {
                state = true;
            }
        }
        return state;
    }
}
