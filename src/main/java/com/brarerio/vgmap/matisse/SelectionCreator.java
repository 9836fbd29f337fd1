/*
 * Fluent builder for one picker session. Its constructor clears and takes over the process-wide
 * SelectionSpec, so each setter writes straight into that shared object, and creating another
 * creator wipes whatever an earlier one had set. forResult puts no options in the Intent; the
 * picker page reads them from the same SelectionSpec, so all setters must run before forResult is
 * called.
 */
package com.brarerio.vgmap.matisse;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.StyleRes;

import com.brarerio.vgmap.matisse.engine.ImageEngine;
import com.brarerio.vgmap.matisse.filter.Filter;
import com.brarerio.vgmap.matisse.internal.entity.CaptureStrategy;
import com.brarerio.vgmap.matisse.internal.entity.SelectionSpec;
import com.brarerio.vgmap.matisse.ui.MatisseActivity;

import java.util.Set;

/**
 * <p>description：链式设置选择器，forResult 打开选择页</p>
 */
public final class SelectionCreator {

    private final Matisse mMatisse;
    private final SelectionSpec mSelectionSpec;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        mMatisse = matisse;
        // The reset happens here, before the type set and exclusivity are written, so the defaults
        // from SelectionSpec.reset apply to every option the caller leaves unset.
        mSelectionSpec = SelectionSpec.getCleanInstance();
        mSelectionSpec.mimeTypeSet = mimeTypes;
        mSelectionSpec.mediaTypeExclusive = mediaTypeExclusive;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        mSelectionSpec.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator theme(@StyleRes int themeId) {
        mSelectionSpec.themeId = themeId;
        return this;
    }

    /**
     * true：选中项显示序号，否则显示勾
     */
    public SelectionCreator countable(boolean countable) {
        mSelectionSpec.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        mSelectionSpec.maxSelectable = maxSelectable;
        return this;
    }

    /**
     * 图片和视频分别计数的上限
     */
    public SelectionCreator maxSelectablePerMediaType(int maxImageSelectable, int maxVideoSelectable) {
        // Writes -1 into maxSelectable together with the per-type limits. A later maxSelectable
        // call sets it back without clearing the per-type values, so whichever of the two runs
        // last decides maxSelectable.
        mSelectionSpec.maxSelectable = -1;
        mSelectionSpec.maxImageSelectable = maxImageSelectable;
        mSelectionSpec.maxVideoSelectable = maxVideoSelectable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        // Filters accumulate in call order in the list created by reset; nothing removes them
        // within a session.
        mSelectionSpec.filters.add(filter);
        return this;
    }

    /**
     * true：列表第一格是拍照，需要同时设置 captureStrategy
     */
    public SelectionCreator capture(boolean enable) {
        mSelectionSpec.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        mSelectionSpec.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        mSelectionSpec.orientation = orientation;
        return this;
    }

    public SelectionCreator spanCount(int spanCount) {
        mSelectionSpec.spanCount = spanCount;
        return this;
    }

    /**
     * 按期望的格子宽度计算列数，设置后 spanCount 不再生效
     */
    public SelectionCreator gridExpectedSize(int size) {
        mSelectionSpec.gridExpectedSize = size;
        return this;
    }

    /**
     * 缩略图相对格子宽度的比例，取 (0, 1]
     */
    public SelectionCreator thumbnailScale(float scale) {
        mSelectionSpec.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        mSelectionSpec.imageEngine = imageEngine;
        return this;
    }

    public void forResult(int requestCode) {
        Activity activity = mMatisse.getActivity();
        // When the activity has been collected, the call silently does nothing and no result will
        // arrive.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MatisseActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
