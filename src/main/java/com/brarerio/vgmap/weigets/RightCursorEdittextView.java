/*
 * An AppCompatEditText that pins the cursor to the end of the text and drops a press that comes
 * less than 500 ms after the previous one.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class RightCursorEdittextView extends AppCompatEditText {
    private long lastTime = 0;

    public RightCursorEdittextView(Context context) {
        super(context);
    }

    public RightCursorEdittextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightCursorEdittextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Every selection change, including a tap or a dragged range, is moved to the end, so text
        // can only be added or deleted there.
        setSelection(getText().length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction() ) {
            case MotionEvent.ACTION_DOWN:
                long currentTime = System.currentTimeMillis();
                // swallow a second press within 500 ms
                if(currentTime - lastTime < 500) {
                    // The timestamp advances even for a swallowed press, so taps spaced under 500
                    // ms apart stay swallowed.
                    lastTime = currentTime;
                    return true;
                }
                lastTime = currentTime;
            // ACTION_DOWN falls through here, passing the first press on to the superclass.
            default:
                return super.onTouchEvent(event);
        }
    }
}
