/*
 * LoopView variant whose item size comes from fixed sample strings instead of the item texts. It
 * takes the width from "0000" scaled by 14 and the height from a two-character Chinese sample.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

public class LoopViewForSingleString extends LoopView{
    public LoopViewForSingleString(Context context) {
        super(context);
    }

    public LoopViewForSingleString(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoopViewForSingleString(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void measureItemBounds() {
        Rect rect = new Rect();
        // Every pass measures the same strings, so the result matches a single pass. With an empty
        // arrayList nothing is measured, and the maximum sizes keep their earlier values.
        for (int i = 0; i < arrayList.size(); i++) {
            String s1 = "0000";
            textPaint.getTextBounds(s1, 0, s1.length(), rect);
            int j = (int) ((float) rect.width() * 14F);
            // Sizes only grow, because each value replaces the stored maximum only when it is
            // larger.
            if (j > this.maxTextWidth) this.maxTextWidth = j;
            String s2 = "星期";
            textPaint.getTextBounds(s2, 0, s2.length(), rect);
            int k = rect.height();
            if (k > this.maxTextHeight) this.maxTextHeight = k;
        }
    }
}
