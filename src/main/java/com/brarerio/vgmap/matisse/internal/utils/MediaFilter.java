/*
 * Decides whether a picked media item can be selected, returning a dialog-type IncapableCause to
 * refuse it or null to accept it. filter rejects zero-size items, then checks images (byte size,
 * then 5000-pixel width and height, then width/height ratio against the constructor's scale), and
 * then checks videos (duration, then byte size) only if nothing failed so far.
 */
package com.brarerio.vgmap.matisse.internal.utils;

import android.content.Context;
import android.graphics.Point;

import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.matisse.filter.Filter;
import com.brarerio.vgmap.matisse.internal.entity.IncapableCause;
import com.brarerio.vgmap.matisse.internal.entity.Item;

import java.util.HashSet;
import java.util.Set;

/**
 * <p>description：选择视频以及图片错误校验</p>
 */
public class MediaFilter extends Filter {

    /**
     * 上传视频以及图片宽高比
     */
    private float mScale;

    /**
     * 图片大小上限
     */
    private int mMaxSize;

    /**
     * 视频时长上限（毫秒）
     */
    private static final int MAX_DURATION = 301 * 1000;

    /**
     * 视频大小上限
     */
    private static final int MAX_SIZE = 512 * 1024 * 1024;

    public MediaFilter(int maxSize, float scale) {
        mMaxSize = maxSize;
        mScale = scale;
    }

    @Override
    public Set<MimeType> constraintTypes() {
        // Double-brace initialisation builds an anonymous HashSet subclass whose only entry is
        // GIF.
        return new HashSet<MimeType>() {{
            add(MimeType.GIF);
        }};
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // Bounds are read before the empty-size check, so the content resolver is queried even for
        // items that are then refused as empty.
        Point bound = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
        IncapableCause cause = null;
        if (item.size == 0){
            return new IncapableCause(IncapableCause.DIALOG, "无效图片请重新选择");
        }
        if (item.isImage()) {
            if (item.size > mMaxSize){
                // Integer division truncates the shown limit: 10485760 bytes prints 10, but
                // 5000000 prints 4.
                cause = new IncapableCause(IncapableCause.DIALOG, "图片大小不能超过" + (mMaxSize / 1024 / 1024) + "M");
            }else {
                if (bound.x > 5000) {
                    cause = new IncapableCause(IncapableCause.DIALOG, "图片宽度不能大于5000像素，请重新处理图片后再上传哦~");
                } else if (bound.y > 5000) {
                    cause = new IncapableCause(IncapableCause.DIALOG, "图片高度不能大于5000像素，请重新处理图片后再上传哦~");
                } else if (bound.x * 1.0 / bound.y >= mScale) {
                    cause = new IncapableCause(IncapableCause.DIALOG, "宽高比不能大于4");
                }
            }
        }

        // MAX_DURATION is 301000 ms and MAX_SIZE is 536870912 bytes, so a 500 ms clip fails the
        // first test.
        if (cause == null && item.isVideo()) {
            if (item.duration < 1000) {
                cause = new IncapableCause(IncapableCause.DIALOG, "视频时长过短，无法上传");
            } else if (item.duration > MAX_DURATION) {
                cause = new IncapableCause(IncapableCause.DIALOG, "视频时长不能超过5分钟");
            } else if (item.size > MAX_SIZE) {
                cause = new IncapableCause(IncapableCause.DIALOG, "视频大小不能超过500MB");
            }
        }
        return cause;
    }
}
