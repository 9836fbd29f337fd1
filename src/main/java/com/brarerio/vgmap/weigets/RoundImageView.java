/*
 * Clips the image to a rounded rectangle the size of the view before the normal image drawing
 * runs, using the protected mRadius that subclasses may replace.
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
 * ImageView drawn with rounded corners (8dp), for poster and start-picture thumbnails.
 */
public class RoundImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    protected float mRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = ViewUtils.dip2px(context, 8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw from the current width and height, so a resize or a new
        // mRadius shows on the next draw. Save and restore keep the clip from reaching anything
        // drawn after this view's content.
        mClipPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
