/*
 * Builds spinning, cancellable KProgressHUD dialogs. Callers must call show() on the result
 * themselves.
 */
package com.brarerio.vgmap.utils;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

public class HUDUtils {

    public static KProgressHUD create(Context ctx){
        // The default label is used when the caller gives none.
        return create(ctx,"正在加载");
    }

    public static KProgressHUD create(Context ctx,String label){
        // At a dim amount of 0.5 the background is half darkened.
        return KProgressHUD.create(ctx)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(label)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.5f);
    }

    /**
     * This variant has no label and a dim amount of 0, so the screen behind stays undimmed.
     */
    public static KProgressHUD createLight(Context ctx){
        return KProgressHUD.create(ctx)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0f);
    }
}
