package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Web view for a page whose header collapses: it sits in a NestedScrollView and takes its full
 * content height, so the outer scroll (and the app bar above it) does the scrolling.
 */
public class CollapsingWebView extends MyWebView {

    public CollapsingWebView(Context context) {
        super(context);
        init();
    }

    public CollapsingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CollapsingWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Scroll bars are switched off on this view and on its inner view so only the outer scroll
     * shows one. The inner view is touched only when getView() returns one.
     */
    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        if (getView() != null) {
            getView().setVerticalScrollBarEnabled(false);
            getView().setOverScrollMode(OVER_SCROLL_NEVER);
        }
    }
}
