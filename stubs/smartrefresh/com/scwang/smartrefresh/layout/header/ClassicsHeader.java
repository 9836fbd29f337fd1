// Stand-in for SmartRefreshLayout 1.0.x ClassicsHeader: the strip shown above the content while it is
// pulled down (a spinner and a state text such as "下拉刷新"); SmartRefreshLayout also uses one as its
// footer. setPrimaryColor paints its background.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ClassicsHeader extends LinearLayout {

    private final ProgressBar mProgress;
    private final TextView mTitle;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgress.setVisibility(View.GONE);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.GRAY);
        mTitle.setTextSize(14);
        mTitle.setPadding(20, 0, 0, 0);
        mTitle.setText("下拉刷新");
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public ClassicsHeader setPrimaryColor(int primaryColor) {
        setBackgroundColor(primaryColor);
        return this;
    }

    /** Shows the layout's current state: its text, and the spinner while busy. */
    public void setStateText(CharSequence text, boolean busy) {
        mTitle.setText(text);
        mProgress.setVisibility(busy ? View.VISIBLE : View.GONE);
    }
}
