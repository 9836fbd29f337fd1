/*
 * Lets the user place a picture under a fixed-ratio frame with drags and pinches, then cuts out
 * the framed part. The frame is recomputed on every layout from the view size and the aspect. The
 * image matrix is refitted only after the aspect or the drawable changes, which clears
 * mMatrixReady. Touches go to the scale detector and, when no pinch is in progress, to the drag
 * detector. Both change mMatrix, after which keepFrameCovered shifts it back so the frame stays
 * filled. clip() maps the frame back through the inverse matrix and copies that region of the
 * bitmap.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.brarerio.vgmap.utils.ViewUtils;

/**
 * 图片裁剪视图：中间是按比例（aspectX:aspectY）的裁剪框，框外变暗，框下显示提示文字。
 * The picture is dragged and pinched under the frame; it can never be smaller than the frame or
 * leave a gap in it. clip() returns the part of the picture inside the frame.
 */
public class ClipImageView extends AppCompatImageView {

    /**
     * Zoom is capped at four times the covering scale.
     */
    private static final float MAX_SCALE_TIMES = 4f;

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Changed only by uniform scales and translations, so its x scale entry is the zoom level.
     */
    private final Matrix mMatrix = new Matrix();
    /**
     * In view coordinates; it stays empty until a layout with a non-zero size.
     */
    private final RectF mFrame = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    private int mAspectX = 1;
    private int mAspectY = 1;
    private int mMaxOutputWidth = 0;
    private String mTip;
    /**
     * Covering scale from the last resetMatrix; a pinch never goes below it.
     */
    private float mMinScale;
    /**
     * While false, the next layout refits the picture.
     */
    private boolean mMatrixReady;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // MATRIX scale type makes setImageMatrix control how the drawable is placed.
        setScaleType(ScaleType.MATRIX);
        mMaskPaint.setColor(Color.parseColor("#99000000"));
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(ViewUtils.dip2px(context, 1));
        mTipPaint.setColor(Color.WHITE);
        mTipPaint.setTextSize(ViewUtils.sp2px(context, 14));
        mTipPaint.setTextAlign(Paint.Align.CENTER);

        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = getCurrentScale();
                float factor = detector.getScaleFactor();
                // Clamps the resulting zoom rather than the factor. For example, with mMinScale
                // 0.5, current 1.8 and factor 1.2, the target 2.16 is capped at 2.0, so the factor
                // applied becomes about 1.11.
                float target = Math.max(mMinScale, Math.min(current * factor, mMinScale * MAX_SCALE_TIMES));
                factor = target / current;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Zooming out about an off-centre point can open a gap in the frame, which this
                // shifts closed.
                keepFrameCovered();
                setImageMatrix(mMatrix);
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The detector reports the previous position minus the current one, so the picture
                // moves by the negated distance.
                mMatrix.postTranslate(-distanceX, -distanceY);
                keepFrameCovered();
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    /**
     * Width to height of the frame, for example 1:1 for a logo or 16:9 for a cover.
     */
    public void setAspect(int aspectX, int aspectY) {
        // Non-positive values are ignored, which also keeps computeFrame from dividing by zero.
        if (aspectX > 0 && aspectY > 0) {
            mAspectX = aspectX;
            mAspectY = aspectY;
            mMatrixReady = false;
            // The layout pass this requests recomputes the frame and refits the picture to it.
            requestLayout();
            invalidate();
        }
    }

    public void setTip(String tip) {
        mTip = tip;
        invalidate();
    }

    public void setTipColor(int color) {
        mTipPaint.setColor(color);
        invalidate();
    }

    /**
     * A clipped picture wider than this (in px) is scaled down to it; 0 keeps the picture's size.
     */
    public void setMaxOutputWidth(int maxOutputWidth) {
        mMaxOutputWidth = maxOutputWidth;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture drops the old fit, and the requested layout computes a new one.
        mMatrixReady = false;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The frame follows every layout, but the matrix is kept unless it was marked stale, so a
        // resize does not undo the user's placement.
        computeFrame();
        if (!mMatrixReady) {
            resetMatrix();
        }
    }

    private void computeFrame() {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float margin = ViewUtils.dip2px(getContext(), 20);
        float frameWidth = width - 2 * margin;
        float frameHeight = frameWidth * mAspectY / mAspectX;
        // A tall frame is fitted to the height instead.
        if (frameHeight > height - 2 * margin) {
            frameHeight = height - 2 * margin;
            frameWidth = frameHeight * mAspectX / mAspectY;
        }
        float left = (width - frameWidth) / 2;
        float top = (height - frameHeight) / 2;
        mFrame.set(left, top, left + frameWidth, top + frameHeight);
    }

    /**
     * Fits the picture so that it just covers the frame, centred on it.
     */
    private void resetMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null || mFrame.isEmpty()) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        // A drawable without an intrinsic size is left unfitted.
        if (dw <= 0 || dh <= 0) {
            return;
        }
        // The larger ratio makes both sides cover the frame. For a 960 by 540 frame and a 2000 by
        // 1000 picture it takes 0.54, giving a 1080 by 540 picture that overhangs 60 px on each
        // side once centred.
        mMinScale = Math.max(mFrame.width() / dw, mFrame.height() / dh);
        mMatrix.reset();
        mMatrix.postScale(mMinScale, mMinScale);
        mMatrix.postTranslate(mFrame.centerX() - dw * mMinScale / 2, mFrame.centerY() - dh * mMinScale / 2);
        setImageMatrix(mMatrix);
        mMatrixReady = true;
    }

    private float getCurrentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * The picture's bounds in view coordinates under the current matrix, or an empty rect when no
     * drawable is set.
     */
    private RectF getImageRect() {
        Drawable drawable = getDrawable();
        RectF rect = new RectF();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mMatrix.mapRect(rect);
        }
        return rect;
    }

    /**
     * Moves the picture back so that no part of the frame is left uncovered.
     */
    private void keepFrameCovered() {
        RectF rect = getImageRect();
        float dx = 0;
        float dy = 0;
        // The scale never drops below the covering scale, so the picture is at least as large as
        // the frame, and on each axis only one edge can fall short. For example, a picture left of
        // 100 against a frame left of 60 gives dx of -40.
        if (rect.left > mFrame.left) {
            dx = mFrame.left - rect.left;
        } else if (rect.right < mFrame.right) {
            dx = mFrame.right - rect.right;
        }
        if (rect.top > mFrame.top) {
            dy = mFrame.top - rect.top;
        } else if (rect.bottom < mFrame.bottom) {
            dy = mFrame.bottom - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            // Without a picture, touches get the default handling.
            return super.onTouchEvent(event);
        }
        // The scale detector sees every event. Drags are skipped during a pinch, so two fingers do
        // not also pan the picture.
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Consuming every event keeps the later moves of a gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFrame.isEmpty()) {
            return;
        }
        // Darkens everything outside the frame.
        Path mask = new Path();
        // With even-odd filling, the frame area lies inside both rects and stays unfilled, leaving
        // only the surroundings dimmed.
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addRect(mFrame, Path.Direction.CW);
        canvas.drawPath(mask, mMaskPaint);
        canvas.drawRect(mFrame, mBorderPaint);
        if (!TextUtils.isEmpty(mTip)) {
            // The tip's baseline sits 24dp below the frame, centred under it.
            canvas.drawText(mTip, mFrame.centerX(), mFrame.bottom + ViewUtils.dip2px(getContext(), 24), mTipPaint);
        }
    }

    /**
     * The part of the picture inside the frame, at the picture's own resolution (limited by the
     * maximum output width), or null while no picture is set.
     */
    public Bitmap clip() {
        Drawable drawable = getDrawable();
        // Any drawable that is not a BitmapDrawable also gives null.
        if (!(drawable instanceof BitmapDrawable) || mFrame.isEmpty()) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted, such as one with zero scale, gives null.
        if (!mMatrix.invert(inverse)) {
            return null;
        }
        RectF inSource = new RectF(mFrame);
        // Maps the frame into the drawable's own coordinates, which are then used as pixel bounds
        // in the bitmap.
        inverse.mapRect(inSource);
        // Rounded and clamped to the bitmap. For example, mapped edges at 111.6 and 1111.4 become
        // 112 and 1111.
        Rect src = new Rect(Math.max(0, Math.round(inSource.left)), Math.max(0, Math.round(inSource.top)),
                Math.min(source.getWidth(), Math.round(inSource.right)), Math.min(source.getHeight(), Math.round(inSource.bottom)));
        if (src.width() <= 0 || src.height() <= 0) {
            return null;
        }
        int outWidth = src.width();
        int outHeight = src.height();
        if (mMaxOutputWidth > 0 && outWidth > mMaxOutputWidth) {
            // Keeps the aspect. For example, a 2000 by 1125 region with a maximum of 1080 gives
            // 1080 by 608, since 607.5 rounds up.
            outHeight = Math.round((float) outHeight * mMaxOutputWidth / outWidth);
            outWidth = mMaxOutputWidth;
        }
        Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Bitmap filtering smooths the result when the region is scaled down.
        canvas.drawBitmap(source, src, new Rect(0, 0, outWidth, outHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
