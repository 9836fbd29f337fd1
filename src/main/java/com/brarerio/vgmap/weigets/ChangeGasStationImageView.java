/*
 * Draws the image inside a clip path that is rebuilt on every draw from the view's current size
 * and a radius converted once in the constructor.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.brarerio.vgmap.utils.ViewUtils;

/**
 * Card picture whose top corners are rounded (6dp) and bottom corners square, so it sits flush on
 * the text block below it.
 */
public class ChangeGasStationImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public ChangeGasStationImageView(Context context) {
        this(context, null);
    }

    public ChangeGasStationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeGasStationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is fixed at construction; only the size is read again on each draw.
        mRadius = ViewUtils.dip2px(context, 6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset on each draw, so a change in the view's size is followed.
        mClipPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        // The values come in x,y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so the first four round the top and the four zeros keep the bottom square.
        float[] radii = {mRadius, mRadius, mRadius, mRadius, 0, 0, 0, 0};
        mClipPath.addRoundRect(mRect, radii, Path.Direction.CW);
        // save and restore limit the clip to the image drawing done by super.onDraw.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
