package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Single-line text that keeps scrolling (marquee) without needing focus, for long slogans.
 */
public class MyMarqueeTextView extends AppCompatTextView {

    public MyMarqueeTextView(Context context) {
        this(context, null);
    }

    public MyMarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The marquee only runs on a single line.
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
    }

    /**
     * The marquee only runs on a focused view, so this view always reports focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
