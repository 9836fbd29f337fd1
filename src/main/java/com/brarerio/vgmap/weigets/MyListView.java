package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that either measures all its rows (short lists) or keeps a fixed height and scrolls
 * (long lists).
 */
public class MyListView extends ListView {

    private boolean isNeedMeasure = true;
    /**
     * -1 means no height has been set.
     */
    private int listViewHeight = -1;

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsNeedMeasure(boolean isNeedMeasure) {
        this.isNeedMeasure = isNeedMeasure;
        requestLayout();
    }

    /**
     * The height is in pixels; it is used only while isNeedMeasure is false.
     */
    public void setListViewHeight(int listViewHeight) {
        this.listViewHeight = listViewHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isNeedMeasure) {
            // A huge AT_MOST height makes the ListView measure and show every row. The value is
            // shifted by 2 because a MeasureSpec keeps its mode in the top two bits.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        } else if (listViewHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(listViewHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
