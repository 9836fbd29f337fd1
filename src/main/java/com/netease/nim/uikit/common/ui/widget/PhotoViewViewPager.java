/*
 * Wraps the pager's touch handling so that an IllegalArgumentException thrown by the superclass is
 * printed and swallowed instead of crashing.
 */
package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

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
        }
        // Returning false reports the event as unhandled, so it is not consumed.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Returning false here means the pager does not intercept, so the child keeps receiving
        // the gesture.
        return false;
    }
}
