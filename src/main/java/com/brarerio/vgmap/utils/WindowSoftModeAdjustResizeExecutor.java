package com.brarerio.vgmap.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * In a full-screen window adjustResize has no effect, so the content would stay under the soft
 * keyboard. This shrinks the content view to the visible part of the window while the keyboard
 * shows, and gives the height back when it hides.
 */
public class WindowSoftModeAdjustResizeExecutor {

    private final View mChildOfContent;
    private final ViewGroup.LayoutParams mLayoutParams;
    private int mUsableHeightPrevious;

    /**
     * Call after setContentView, because the constructor takes the first child of
     * android.R.id.content. The instance stays reachable only through the layout listener it
     * registers.
     */
    public static void assistActivity(Activity activity) {
        new WindowSoftModeAdjustResizeExecutor(activity);
    }

    private WindowSoftModeAdjustResizeExecutor(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mLayoutParams = mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom edge of the visible frame is where the keyboard begins.
        int usableHeightNow = r.bottom;
        // Global layout fires often. Resizing only when the visible bottom moved also keeps the
        // requestLayout below from triggering endless resizes.
        if (usableHeightNow != mUsableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // More than a quarter of the screen covered means the keyboard is up.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // This equals usableHeightNow. For example, root 2000 px and visible bottom 1200
                // px give a difference of 800 > 500, so the content becomes 1200 px tall.
                mLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            mUsableHeightPrevious = usableHeightNow;
        }
    }
}
