package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change and, once the content has come to rest, the final
 * position.
 */
public class ObservableScrollView extends ScrollView {

    /**
     * The scroll counts as finished when the position has not changed for this many ms.
     */
    private static final int FINISH_DELAY = 100;

    private ScrollViewListener scrollViewListener;

    private final Runnable scrollFinishChecker = new Runnable() {
        @Override
        public void run() {
            if (scrollViewListener != null) {
                // The position is read when the report runs, 100 ms after the last change.
                scrollViewListener.onScrollFinish(ObservableScrollView.this, getScrollX(), getScrollY());
            }
        }
    };

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
        // Each change pushes the finish report back, so it arrives once the scrolling stops.
        removeCallbacks(scrollFinishChecker);
        postDelayed(scrollFinishChecker, FINISH_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending finish report, so the listener is not called for a detached view.
        removeCallbacks(scrollFinishChecker);
        super.onDetachedFromWindow();
    }

    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);

        void onScrollFinish(ObservableScrollView scrollView, int x, int y);
    }
}
