package com.netease.nim.uikit.business.team.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Stand-in for the NIM UIKit's TeamInfoGridView: a grid of team members (five a row) that takes
 * the full height of its cells, so it can sit inside a scrolling page.
 */
public class TeamInfoGridView extends GridView {

    public TeamInfoGridView(Context context) {
        this(context, null);
    }

    public TeamInfoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(5);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
