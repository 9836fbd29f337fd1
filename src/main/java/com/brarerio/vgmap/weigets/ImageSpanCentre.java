/*
 * Draws an image span and adds a vertical-centring mode to the bottom and baseline modes. The
 * drawable is cached through a weak reference and fetched again from getDrawable if the reference
 * has been cleared. For any alignment other than ALIGN_BASELINE or ALIGN_BOTTOM, the image is
 * centred on the text between ascent and descent.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class ImageSpanCentre extends ImageSpan {
    /**
     * Any value other than the two ImageSpan constants falls into the centring branch of draw.
     */
    public static final int CENTRE = 2;
    private WeakReference<Drawable> mDrawableRef;

    public ImageSpanCentre(@NonNull Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    public ImageSpanCentre(@NonNull Context context, @NonNull Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();
        int transY = 0;
        // Baseline mode shifts the bottom-aligned image up by the font descent instead of using y.
        if (mVerticalAlignment == ALIGN_BASELINE) {
            int paintTop = paint.getFontMetricsInt().descent;
            transY = bottom - b.getBounds().bottom - paintTop;
        } else if (mVerticalAlignment == ALIGN_BOTTOM) {
            transY = bottom - b.getBounds().bottom;
        } else {
            Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
            // Worked example: descent 5, y 40 and ascent -20 give fontHeight 85 and paintTop (85 -
            // 20) / 2 = 32. With a drawable bottom of 20, transY is 32 - 10 = 22.
            int fontHeight = metricsInt.descent + y + y;
            int paintTop = (fontHeight + metricsInt.ascent) / 2;
            transY = paintTop - b.getBounds().bottom / 2;
        }

        // Drawing after the translate, between save and restore, keeps the shift from leaking into
        // later drawing on the canvas.
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<Drawable>(d);
        }

        return d;
    }
}
