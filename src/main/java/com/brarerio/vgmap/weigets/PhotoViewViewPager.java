/*
 * A ViewPager whose two touch entry points print the stack trace of any IllegalArgumentException
 * from the superclass and return false.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Photo view view pager. Swallows the IllegalArgumentException that multi-touch
 * gestures on zoomable photos can raise, instead of crashing.
 */
public class PhotoViewViewPager extends ViewPager {

    public PhotoViewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoViewViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Returning false tells the parent that the event was not consumed.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Returning false means the pager does not intercept, so the event stays with its
            // child.
            return false;
        }
    }
}
