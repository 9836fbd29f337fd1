/*
 * Keeps the ScrollView from taking a touch that starts on a multi-line input which still has text
 * to scroll. On each intercept check it walks its own view tree for a visible EditText under the
 * touch's screen point that can scroll up or down. If one is found it does not intercept, so the
 * input scrolls its own text; otherwise normal ScrollView interception applies.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

/**
 * ScrollView of an editing form that leaves the gesture to a multi-line input under the finger
 * when that input can scroll its own text.
 */
public class ScrollviewEdit extends ScrollView {

    public ScrollviewEdit(Context context) {
        super(context);
    }

    public ScrollviewEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollviewEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        EditText editText = findScrollableEditText(this, (int) ev.getRawX(), (int) ev.getRawY());
        if (editText != null) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Depth-first search in child order; a hidden or gone view ends its whole branch, and an
     * EditText is a leaf whose children are not searched.
     */
    private EditText findScrollableEditText(View view, int rawX, int rawY) {
        if (view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            int[] location = new int[2];
            editText.getLocationOnScreen(location);
            // Raw touch coordinates are screen-relative, so the input's bounds come from
            // getLocationOnScreen, and edges count as inside; an input at screen y 400 with height
            // 300 covers raw y 400 to 700.
            boolean inside = rawX >= location[0] && rawX <= location[0] + editText.getWidth()
                    && rawY >= location[1] && rawY <= location[1] + editText.getHeight();
            if (inside && (editText.canScrollVertically(1) || editText.canScrollVertically(-1))) {
                return editText;
            }
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findScrollableEditText(group.getChildAt(i), rawX, rawY);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
