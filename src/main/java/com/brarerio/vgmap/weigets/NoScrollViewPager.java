package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that pages only in code (tabs, buttons); swipes are left to its pages.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches fall through, so the pager never drags.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves horizontal swipes to the child pages.
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Jumps straight to the page, without sliding across the pages between.
        super.setCurrentItem(item, false);
    }
}
