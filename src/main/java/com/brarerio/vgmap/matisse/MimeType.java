/*
 * Lists the image and video types the picker accepts, each with its MIME name and its lowercase
 * file extensions. ofAll, ofImage and ofVideo give fresh EnumSets for SelectionCreator. contains
 * matches a media store row against such a set, first by MIME name and, only when the MIME type is
 * empty, by file extension. toString returns the MIME name.
 */
package com.brarerio.vgmap.matisse;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

/**
 * <p>description：选择器可选的媒体类型</p>
 */
public enum MimeType {

    // ============== images ==============
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/x-ms-bmp", "bmp"),
    WEBP("image/webp", "webp"),

    // ============== videos ==============
    MPEG("video/mpeg", "mpeg", "mpg"),
    MP4("video/mp4", "mp4", "m4v"),
    QUICKTIME("video/quicktime", "mov"),
    THREEGPP("video/3gpp", "3gp", "3gpp"),
    THREEGPP2("video/3gpp2", "3g2", "3gpp2"),
    MKV("video/x-matroska", "mkv"),
    WEBM("video/webm", "webm"),
    TS("video/mp2ts", "ts"),
    AVI("video/avi", "avi");

    private final String mMimeTypeName;
    private final Set<String> mExtensions;

    MimeType(String mimeTypeName, String... extensions) {
        mMimeTypeName = mimeTypeName;
        mExtensions = new HashSet<>(Arrays.asList(extensions));
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, THREEGPP2, MKV, WEBM, TS, AVI);
    }

    /**
     * 媒体库中的 mime_type 是否属于这组类型；没有 mime_type 时按文件后缀判断
     */
    public static boolean contains(Set<MimeType> types, String mimeType, String path) {
        for (MimeType type : types) {
            if (TextUtils.equals(type.mMimeTypeName, mimeType)) {
                return true;
            }
            // The extension fallback applies only when the MIME type is empty. For mimeType null
            // and path "/x/IMG.JPG", the text after the last dot lowercases to "jpg", which JPEG
            // holds. A path without a dot, or a non-empty but unlisted MIME type, never matches.
            if (TextUtils.isEmpty(mimeType) && path != null && path.lastIndexOf('.') >= 0
                    && type.mExtensions.contains(path.substring(path.lastIndexOf('.') + 1).toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isImage(String mimeType) {
        // A prefix test, so any image type counts, including ones this enum does not list.
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    public static boolean isGif(String mimeType) {
        return mimeType != null && mimeType.equals(GIF.mMimeTypeName);
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }
}
