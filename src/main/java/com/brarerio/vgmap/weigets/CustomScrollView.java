/*
 * Reports scrolls to a customScrollListener by debouncing onScrollChanged. The first change after
 * a quiet period calls startScrollCallBack, and later changes call durningScrollCallback. Every
 * change re-posts a checker that calls endScrollCallBack once END_DELAY ms pass with no further
 * change. isScrolling is shared by onScrollChanged and the checker, and only the checker clears
 * it.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * NestedScrollView that tells its listener when a scroll starts, while it goes on and when it has
 * ended.
 */
public class CustomScrollView extends NestedScrollView {

    /**
     * The scroll counts as ended when the position has not changed for this many ms.
     */
    private static final int END_DELAY = 100;

    private customScrollListener mListener;
    /**
     * Set only when a listener is present, but the checker clears it either way.
     */
    private boolean isScrolling;

    private final Runnable scrollEndChecker = new Runnable() {
        @Override
        public void run() {
            isScrolling = false;
            if (mListener != null) {
                mListener.endScrollCallBack();
            }
        }
    };

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCustomListener(customScrollListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            if (!isScrolling) {
                isScrolling = true;
                mListener.startScrollCallBack();
            } else {
                mListener.durningScrollCallback();
            }
        }
        // Removing before posting leaves at most one pending checker; changes at 0, 40 and 90 ms
        // end the scroll at 190 ms.
        removeCallbacks(scrollEndChecker);
        postDelayed(scrollEndChecker, END_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending checker so endScrollCallBack is not called after the view has left the
        // window.
        removeCallbacks(scrollEndChecker);
        super.onDetachedFromWindow();
    }

    public interface customScrollListener {
        void startScrollCallBack();

        void durningScrollCallback();

        void endScrollCallBack();
    }
}
