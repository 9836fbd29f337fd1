/*
 * One media store row as an immutable value. valueOf builds it from the current cursor row and
 * combines the queried table's Uri with the row id into the item's own content Uri. The type
 * checks delegate to MimeType on the stored MIME string, so a null MIME type reads as neither
 * image, video nor GIF.
 */
package com.brarerio.vgmap.matisse.internal.entity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.brarerio.vgmap.matisse.MimeType;

/**
 * <p>description：媒体库中的一张图片或一个视频</p>
 */
public class Item {

    public final long id;
    public final String mimeType;
    public final Uri uri;
    /**
     * 本地文件路径（媒体库 _data 列）
     */
    public final String path;
    /**
     * 文件大小（字节）
     */
    public final long size;
    /**
     * 视频时长（毫秒），图片为 0
     */
    public final long duration;
    public final long dateAdded;

    public Item(long id, String mimeType, Uri uri, String path, long size, long duration, long dateAdded) {
        this.id = id;
        this.mimeType = mimeType;
        this.uri = uri;
        this.path = path;
        this.size = size;
        this.duration = duration;
        this.dateAdded = dateAdded;
    }

    /**
     * 从媒体库游标的当前行读出一项，contentUri 是所查询的表（图片或视频）
     */
    public static Item valueOf(Cursor cursor, Uri contentUri) {
        // Id, MIME type, data path and size are required, and getColumnIndexOrThrow throws if any
        // of those columns is missing. Duration and date added are optional and become 0 when the
        // cursor has no such column.
        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
        int durationIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
        int dateIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED);
        // For id 42 and the images table Uri, the item Uri is that table Uri ending in /42.
        return new Item(id,
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)),
                ContentUris.withAppendedId(contentUri, id),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)),
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)),
                durationIndex < 0 ? 0 : cursor.getLong(durationIndex),
                dateIndex < 0 ? 0 : cursor.getLong(dateIndex));
    }

    public Uri getContentUri() {
        return uri;
    }

    public boolean isImage() {
        return MimeType.isImage(mimeType);
    }

    public boolean isGif() {
        return MimeType.isGif(mimeType);
    }

    public boolean isVideo() {
        return MimeType.isVideo(mimeType);
    }
}
