/*
 * Sets up every instance the same way whichever constructor runs. Each constructor calls
 * initSettings, which turns on JavaScript, DOM storage and wide-viewport overview loading, and
 * does nothing if getSettings returns null. Scroll changes go to the parent first and then, if a
 * callback is set, to that callback as the difference between the new and old positions.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * The app's web view: JavaScript and DOM storage on, pages fitted to the width, and scroll changes
 * reported as offsets from the previous position.
 */
public class MyWebView extends WebView {

    private OnScrollChangedCallback mOnScrollChangedCallback;

    public MyWebView(Context context) {
        super(context);
        initSettings();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    private void initSettings() {
        WebSettings settings = getSettings();
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            // For example scrolling from 100 down to 130 reports (0, 30).
            mOnScrollChangedCallback.onScroll(l - oldl, t - oldt);
        }
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    /**
     * Despite the names l and t, the values passed are horizontal and vertical offsets since the
     * previous position, not absolute positions.
     */
    public interface OnScrollChangedCallback {
        void onScroll(int l, int t);
    }
}
