/*
 * Edit text that shows a clear icon as its right compound drawable while it has focus and
 * non-empty text, and empties itself when that icon area is tapped. The view is its own focus
 * listener and text watcher, both registered in init. Both call setClearIconVisible, which swaps
 * only the right drawable and keeps the other three. A later setOnFocusChangeListener call on this
 * view would replace that listener and stop the focus-driven updates.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.ViewUtils;

/**
 * 带清除按钮的输入框：有文字且有焦点时右侧出现清除图标，点一下清空。
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;
    /**
     * Holds the last focus event, so that text set while the view is unfocused does not show the
     * icon.
     */
    private boolean hasFoucs;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The right compound drawable of the layout wins; otherwise the delete icon is used.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.delete_lable);
        }
        int size = ViewUtils.dip2px(getContext(), 16);
        // setCompoundDrawables uses the drawable's own bounds, so without this 16dp square the
        // icon would have no drawn size.
        mClearDrawable.setBounds(0, 0, size, size);
        // Starts hidden; focus together with text reveals it.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on finger-up and only while the icon is shown, because a hidden icon makes the
        // right drawable null.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // A tap inside the icon's horizontal band clears the text.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && (event.getX() < ((getWidth() - getPaddingRight())));
            // The band runs from the start of the right total padding to the inner padding edge.
            // For example, with width 300, paddingRight 10 and totalPaddingRight 42, a tap with x
            // between 258 and 290 clears the text.
            if (touchable) {
                this.setText("");
            }
        }
        // The event still reaches the normal handling, so cursor placement and focus still work
        // after a clear.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            // On gaining focus, the icon shows at once if text is already there.
            setClearIconVisible(getText() != null && getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (hasFoucs) {
            // Runs on every edit, including the clear itself, which hides the icon as the length
            // drops to 0.
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
