package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

/**
 * ImageSpanCentre built from a drawable resource at its own size; alignment 2 (CENTRE) centres the
 * icon on the text line.
 */
public class CustomImageSpan extends ImageSpanCentre {

    public CustomImageSpan(Context context, @DrawableRes int resourceId, int verticalAlignment) {
        super(boundedDrawable(context, resourceId), verticalAlignment);
    }

    private static Drawable boundedDrawable(Context context, int resourceId) {
        Drawable drawable = ContextCompat.getDrawable(context, resourceId);
        // A Drawable starts with empty bounds, so they are set to its intrinsic size before the
        // span gets it.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
