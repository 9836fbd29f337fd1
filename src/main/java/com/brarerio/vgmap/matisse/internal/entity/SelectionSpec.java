/*
 * Holds every option of one picker session in a single process-wide instance. SelectionCreator
 * obtains it through getCleanInstance, which resets all fields to defaults, and then overwrites
 * what the caller sets. The picker page reads the same object through getInstance, so a new
 * session's reset replaces the previous session's settings.
 */
package com.brarerio.vgmap.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.matisse.engine.ImageEngine;
import com.brarerio.vgmap.matisse.engine.impl.GlideEngine;
import com.brarerio.vgmap.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * <p>description：一次选择的全部设置，由 SelectionCreator 写入，选择页读取</p>
 */
public final class SelectionSpec {

    public Set<MimeType> mimeTypeSet;
    /**
     * true：图片和视频不能同时选择
     */
    public boolean mediaTypeExclusive;
    public boolean showSingleMediaType;
    public int themeId;
    public int orientation;
    public boolean countable;
    public int maxSelectable;
    public int maxImageSelectable;
    public int maxVideoSelectable;
    public List<Filter> filters;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public int spanCount;
    public int gridExpectedSize;
    public float thumbnailScale;
    public ImageEngine imageEngine;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static SelectionSpec getCleanInstance() {
        SelectionSpec selectionSpec = getInstance();
        selectionSpec.reset();
        return selectionSpec;
    }

    /**
     * Defaults are single selection, no per-type limits, three columns, thumbnails at half the
     * cell width, Glide loading, no capture and a fresh empty filter list, so filters from a prior
     * session never carry over.
     */
    private void reset() {
        mimeTypeSet = null;
        mediaTypeExclusive = true;
        showSingleMediaType = false;
        themeId = R.style.Matisse_Zhihu;
        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        countable = false;
        maxSelectable = 1;
        maxImageSelectable = 0;
        maxVideoSelectable = 0;
        filters = new ArrayList<>();
        capture = false;
        captureStrategy = null;
        spanCount = 3;
        gridExpectedSize = 0;
        thumbnailScale = 0.5f;
        imageEngine = new GlideEngine();
    }

    /**
     * 只列出图片：类型全是图片，且设置了 showSingleMediaType
     */
    public boolean onlyShowImages() {
        // The type set {JPEG, PNG} with showSingleMediaType gives true here and false in
        // onlyShowVideos. {JPEG, MP4} gives false in both, as does any set when
        // showSingleMediaType is off.
        return showSingleMediaType && MimeType.ofImage().containsAll(mimeTypeSet);
    }

    public boolean onlyShowVideos() {
        return showSingleMediaType && MimeType.ofVideo().containsAll(mimeTypeSet);
    }

    /**
     * Created once, on the first getInstance call, through class initialization.
     */
    private static final class InstanceHolder {
        private static final SelectionSpec INSTANCE = new SelectionSpec();
    }
}
