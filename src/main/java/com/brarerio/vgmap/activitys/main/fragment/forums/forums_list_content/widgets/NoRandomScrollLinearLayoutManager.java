/*
 * Keeps a RecyclerView from scrolling on its own when a child asks to be brought on screen, such
 * as when a clicked item takes focus.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 重写解决recyclerview item点击跳动的问题
 */

public class NoRandomScrollLinearLayoutManager extends LinearLayoutManager {
    public NoRandomScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public NoRandomScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public NoRandomScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate) {
        // Routes to the five-argument version with focusedChildVisible false, so both entry points
        // end in the same refusal.
        return requestChildRectangleOnScreen(parent, child, rect, immediate, false);
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
        // Returning false tells RecyclerView that no scroll was done, so the list stays where the
        // user left it.
        return false;
    }
}
