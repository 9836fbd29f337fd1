/*
 * Starts the media picker and reads back its result. from wraps the calling activity in a weak
 * reference, and choose builds a SelectionCreator that writes the shared selection settings.
 * forResult then launches the picker page for a result, and the static obtain methods unpack Uris
 * and paths from the returned Intent. A missing extra yields an empty list instead of null.
 */
package com.brarerio.vgmap.matisse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brarerio.vgmap.matisse.internal.utils.PathUtils;
import com.brarerio.vgmap.matisse.ui.MatisseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * <p>description：图片/视频选择器入口：from(activity).choose(...)...forResult(code)，
 * 在 onActivityResult 中用 obtainResult / obtainPathResult 读取所选内容</p>
 */
public final class Matisse {

    /**
     * Weak so that a builder kept beyond the activity's life does not hold on to it; getActivity
     * then returns null.
     */
    private final WeakReference<Activity> mContext;

    private Matisse(Activity activity) {
        mContext = new WeakReference<>(activity);
    }

    /**
     * 选择结果回到这个 Activity 的 onActivityResult
     */
    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * 所选项在媒体库中的 Uri
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> result = data.getParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION);
        return result == null ? new ArrayList<Uri>() : result;
    }

    /**
     * 所选项的文件路径；选择页没能给出路径的项由 Uri 查出
     */
    public static List<String> obtainPathResult(Intent data, Context context) {
        List<String> paths = obtainPathRduceResult(data);
        List<Uri> uris = obtainResult(data);
        // Only indexes present in both lists are filled, so without the path extra the result
        // stays empty even when Uris exist. For paths [null, "/a.jpg"] and two Uris, index 0 is
        // looked up from its Uri and index 1 is kept.
        for (int i = 0; i < paths.size() && i < uris.size(); i++) {
            if (paths.get(i) == null) {
                paths.set(i, PathUtils.getPath(context, uris.get(i)));
            }
        }
        return paths;
    }

    /**
     * 选择页给出的文件路径
     */
    public static List<String> obtainPathRduceResult(Intent data) {
        List<String> result = data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH);
        return result == null ? new ArrayList<String>() : result;
    }

    /**
     * 可选的类型，图片和视频不能同时选择
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return choose(mimeTypes, true);
    }

    /**
     * @param mediaTypeExclusive true：图片和视频不能同时选择
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes, mediaTypeExclusive);
    }

    Activity getActivity() {
        return mContext.get();
    }
}
