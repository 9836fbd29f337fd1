/*
 * Extends the library's zoomable image view. When it is built with only a Context, it records the
 * starting state on the first matrix change: the display matrix, the display rect and an initial
 * scale. Each touch is also passed straight to the view's attacher before the default handling
 * runs.
 */
package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * The cha_* and moving fields are not read or written by any method shown here.
 */
public class CustomPhotoView extends PhotoView {
    private float cha_x;
    private float cha_y;
    private float cha_width = 0.01f;
    private float cha_height = 0.01f;

    private boolean moving;

    private RectF rectF;
    private boolean old_moving = false;
    private Matrix old_matrix = null;

    public CustomPhotoView(Context context) {
        super(context);
        // Only this constructor registers the listener, so views inflated through the other
        // constructors never capture old_matrix, rectF or init_scale.
        setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                // old_matrix works as a run-once flag: after the first callback it is non-null, so
                // later matrix changes skip this block.
                if (old_matrix == null) {
                    old_matrix = getDisplayMatrix();
                    setImageMatrix(new Matrix(old_matrix));
                    rectF = getDisplayRect();
                    //初始化比例等信息;
                    if (mBitmap != null) {
                        // The initial scale is the displayed height divided by the bitmap height,
                        // e.g. a rect 1000 px tall showing a 500 px bitmap gives 2.0.
                        init_scale = (rectF.bottom - rectF.top) * 1.0f / mBitmap.getHeight();
                    }
                }
            }
        });
    }

    public CustomPhotoView(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPhotoView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private Bitmap mBitmap;

    private float init_scale;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        //得到PhotoViewAttacher对象的引用
        final PhotoViewAttacher mAttacher = ((PhotoViewAttacher) getIPhotoViewImplementation());
        // Forward the touch to the attacher before the default handling
        mAttacher.onTouch(CustomPhotoView.this, event);
        // The attacher's return value is discarded, so whether the event counts as consumed
        // depends only on the superclass.
        return super.onTouchEvent(event);
    }
}
