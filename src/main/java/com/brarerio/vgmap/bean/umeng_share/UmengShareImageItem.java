/*
 * Wraps one image, given as a File or as a Bitmap, for sharing through Umeng. getUMMedia builds a
 * UMImage whose thumbnail is a second UMImage built from the same source.
 */
package com.brarerio.vgmap.bean.umeng_share;

import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public class UmengShareImageItem implements IShareParams {

    public int sharePlantform;
    public File file;
    public Bitmap bitmap;

    /**
     * Sets file only, so getUMMedia takes the File branch because bitmap stays null.
     */
    public static UmengShareImageItem newInstance(int sharePlantform, File file) {
        final UmengShareImageItem umengShareHomePageBean = new UmengShareImageItem();
        umengShareHomePageBean.file = file;
        umengShareHomePageBean.sharePlantform = sharePlantform;
        return umengShareHomePageBean;
    }

    /**
     * Sets bitmap only; a non-null bitmap always wins over file in getUMMedia.
     */
    public static UmengShareImageItem newInstance(int sharePlantform,Bitmap bitmap){
          final UmengShareImageItem umengShareHomePageBean = new UmengShareImageItem();
          umengShareHomePageBean.sharePlantform = sharePlantform;
          umengShareHomePageBean.bitmap = bitmap;
          return umengShareHomePageBean;
    }

    @Override
    public BaseMediaObject getUMMedia(Context context) {
        BaseMediaObject umImage;
        // The choice depends only on bitmap being null. If both fields are null, the File branch
        // runs with a null file.
        if (bitmap == null) {
            umImage = new UMImage(context, file);
            umImage.setThumb(new UMImage(context, file));
        }else {
            umImage = new UMImage(context,bitmap);
            umImage.setThumb(new UMImage(context,bitmap));
        }
        return umImage;
    }

    @Override
    public int getSharePlantform() {
        return sharePlantform;
    }
}
