package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView measured to its full content height, so every reply shows inside a list row or a
 * ScrollView.
 */
public class CustomListView extends ListView {

    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size makes the ListView measure every row. The shift keeps the size
        // clear of the two top bits, which a measure spec uses for its mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
