/*
 * Lays items out left to right and starts a new row when the next one would pass the right padding
 * edge, like a flow layout. Auto-measure lets RecyclerView size itself to the rows, and every
 * layout pass places all items again from the first.
 */
package com.brarerio.vgmap.activitys.company.edit_company.select_workplace;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的布局管理器：子项从左到右排列，一行放不下时换到下一行
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    public AutoLineFeedLayoutManager() {
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping the current views first lets each pass start from an empty layout while
        // getViewForPosition can hand the old views back.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int curLineWidth = left;
        int curLineTop = getPaddingTop();
        int lastLineMaxHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            //放不下了，换行
            if (curLineWidth > left && curLineWidth + width > right) {
                // Reached only when the row already holds an item, so an item wider than the row
                // still sits alone on it; e.g. with left 0 and right 300, items of 120 go at 0 and
                // 120, and the third wraps as 240 + 120 > 300.
                curLineWidth = left;
                // The next row starts below the tallest item of the row just closed.
                curLineTop += lastLineMaxHeight;
                lastLineMaxHeight = 0;
            }
            layoutDecoratedWithMargins(view, curLineWidth, curLineTop, curLineWidth + width, curLineTop + height);
            curLineWidth += width;
            lastLineMaxHeight = Math.max(lastLineMaxHeight, height);
        }
    }
}
