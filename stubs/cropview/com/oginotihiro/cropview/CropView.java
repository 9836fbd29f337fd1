// Stand-in for CropView (com.oginotihiro.cropview): shows the image of a Uri under a square frame; the
// image can be dragged and pinched, always covering the frame, and getOutput returns the part inside
// the frame as a square bitmap.
package com.oginotihiro.cropview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class CropView extends View {

    private static final int MAX_SIDE = 2048;

    private Bitmap mBitmap;
    private final Matrix mMatrix = new Matrix();
    private final RectF mFrame = new RectF();
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mShadePaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector mScaleDetector;
    private float mLastX;
    private float mLastY;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mShadePaint.setColor(0x99000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                invalidate();
                return true;
            }
        });
    }

    public CropRequest of(Uri source) {
        return new CropRequest(this, source);
    }

    /** What of(Uri) starts: the source and a square frame, loaded by initialize. */
    public static class CropRequest {
        private final CropView mView;
        private final Uri mSource;

        CropRequest(CropView view, Uri source) {
            mView = view;
            mSource = source;
        }

        /**
         * Returns this unchanged, because the frame in this stub is always square. In the library,
         * this call sets the crop aspect to 1:1.
         */
        public CropRequest asSquare() {
            return this;
        }

        public void initialize(Activity activity) {
            mView.load(activity, mSource);
        }
    }

    private void load(Context context, Uri source) {
        mBitmap = decode(context, source);
        resetMatrix();
        invalidate();
    }

    private static Bitmap decode(Context context, Uri source) {
        InputStream in = null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            in = context.getContentResolver().openInputStream(source);
            BitmapFactory.decodeStream(in, null, bounds);
            in.close();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            in = context.getContentResolver().openInputStream(source);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            Log.e("CropView", "Cannot read " + source, e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float side = Math.min(w, h) - 32 * getResources().getDisplayMetrics().density;
        side = Math.max(side, Math.min(w, h) / 2f);
        mFrame.set((w - side) / 2f, (h - side) / 2f, (w + side) / 2f, (h + side) / 2f);
        resetMatrix();
    }

    /** Scales the image to just cover the frame, centred on it. */
    private void resetMatrix() {
        mMatrix.reset();
        if (mBitmap == null || mFrame.isEmpty()) {
            return;
        }
        float scale = Math.max(mFrame.width() / mBitmap.getWidth(), mFrame.height() / mBitmap.getHeight());
        mMatrix.postScale(scale, scale);
        mMatrix.postTranslate(mFrame.centerX() - mBitmap.getWidth() * scale / 2f,
                mFrame.centerY() - mBitmap.getHeight() * scale / 2f);
    }

    private RectF imageRect() {
        RectF rect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(rect);
        return rect;
    }

    private void keepFrameCovered() {
        RectF rect = imageRect();
        if (rect.width() < mFrame.width() || rect.height() < mFrame.height()) {
            float scale = Math.max(mFrame.width() / rect.width(), mFrame.height() / rect.height());
            mMatrix.postScale(scale, scale, mFrame.centerX(), mFrame.centerY());
            rect = imageRect();
        }
        float dx = 0;
        float dy = 0;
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
        if (mBitmap == null) {
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    keepFrameCovered();
                    invalidate();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        canvas.drawBitmap(mBitmap, mMatrix, mBitmapPaint);
        Path shade = new Path();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        shade.addRect(mFrame, Path.Direction.CW);
        canvas.drawPath(shade, mShadePaint);
        canvas.drawRect(mFrame, mFramePaint);
    }

    /** The part of the image inside the frame, as a square bitmap; null when the image could not be read. */
    public Bitmap getOutput() {
        if (mBitmap == null) {
            return null;
        }
        int x;
        int y;
        int side;
        if (mFrame.isEmpty()) {
            side = Math.min(mBitmap.getWidth(), mBitmap.getHeight());
            x = (mBitmap.getWidth() - side) / 2;
            y = (mBitmap.getHeight() - side) / 2;
        } else {
            Matrix inverse = new Matrix();
            mMatrix.invert(inverse);
            RectF area = new RectF(mFrame);
            inverse.mapRect(area);
            side = Math.round(Math.min(area.width(), area.height()));
            side = Math.max(1, Math.min(side, Math.min(mBitmap.getWidth(), mBitmap.getHeight())));
            x = Math.max(0, Math.min(Math.round(area.left), mBitmap.getWidth() - side));
            y = Math.max(0, Math.min(Math.round(area.top), mBitmap.getHeight() - side));
        }
        return Bitmap.createBitmap(mBitmap, x, y, side, side);
    }
}
