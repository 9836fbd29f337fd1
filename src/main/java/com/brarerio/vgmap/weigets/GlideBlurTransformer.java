package com.brarerio.vgmap.weigets;

import android.content.Context;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Glide blur for background pictures: radius and sampling (the picture is first shrunk by the
 * sampling factor, then blurred).
 */
public class GlideBlurTransformer extends BlurTransformation {

    /**
     * The context is not passed on; only the radius and the sampling reach BlurTransformation.
     */
    public GlideBlurTransformer(Context context, int radius, int sampling) {
        super(radius, sampling);
    }
}
