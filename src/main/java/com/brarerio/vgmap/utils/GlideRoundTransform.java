/*
 * Rounds the corners of each bitmap that Glide passes through this transformation. The radius is
 * fixed in dp when the object is built. transform hands the bitmap to roundCrop, which draws it
 * once as a rounded rectangle onto a bitmap of the same size.
 */
package com.brarerio.vgmap.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 圆角
 */
public class GlideRoundTransform extends BitmapTransformation {
    /** * 圆角半径(px) */
    private float radius = 0f;

    public GlideRoundTransform(Context context) {
        // The default corner radius is 4 dp.
        this(context, 4);
    }

    /** * 圆角大小 */
    public GlideRoundTransform(Context context, int dp) {
        super();
        // The radius belongs to this instance only. Density comes from the system display, not the
        // given context: 4 dp at density 3.0 gives 12 px.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }
    /**
     * outWidth and outHeight are ignored, so the result keeps the source's own size and is not
     * scaled to the target.
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
                               int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }

    /**
     * Returns null for a null source. Otherwise it reuses a pooled ARGB_8888 bitmap of the
     * source's size if the pool has one, and creates a new one if not.
     */
    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The canvas and the source are the same size, so the shader maps pixels one to one. CLAMP
        // only matters at the edges.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Only the area inside the rounded rectangle is painted from the source. Pixels outside
        // the four corners are left as they were in the result bitmap.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    /**
     * Nothing is written to the digest, so the radius does not become part of the disk cache key.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
