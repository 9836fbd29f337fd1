/*
 * Watches an EditText and, after each change, cuts anything past maxLength, puts the cursor back
 * inside the text and shows a toast; otherwise it writes the "count/max" counter and calls the
 * optional callback. The cut edits the Editable, which runs afterTextChanged again with the
 * shorter text, and that second pass updates the counter and callback. The two shorter
 * constructors pass null for the counter view and the callback, and afterTextChanged skips
 * whichever is null.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.utils.ToastUtil;

/**
 * 输入字数限制：超过最大字数时截掉多出的部分并提示；给了计数控件时显示“已输入/最大”，
 * 给了回调时每次变化后通知。
 */
public class MaxEditTextWatcher implements TextWatcher {

    /**
     * Smallest length of the input; kept with the limit for the screens that name it.
     */
    private int minLength;
    private int maxLength;
    private Context context;
    private EditText editText;
    private TextView tvCount;
    private TextChangedCallBack callBack;

    public MaxEditTextWatcher(int minLength, int maxLength, Context context, EditText editText) {
        this(minLength, maxLength, context, editText, null, null);
    }

    public MaxEditTextWatcher(int minLength, int maxLength, Context context, EditText editText, TextView tvCount) {
        this(minLength, maxLength, context, editText, tvCount, null);
    }

    public MaxEditTextWatcher(int minLength, int maxLength, Context context, EditText editText, TextView tvCount, TextChangedCallBack callBack) {
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.context = context;
        this.editText = editText;
        this.tvCount = tvCount;
        this.callBack = callBack;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, with maxLength 10, a paste that makes 13 characters with the cursor at 13
        // deletes characters 10 to 12, and the cursor lands at min(13, 10) = 10.
        if (s.length() > maxLength) {
            // Cutting the text fires this watcher once more, with the text now inside the limit.
            int selEnd = Selection.getSelectionEnd(s);
            s.delete(maxLength, s.length());
            Selection.setSelection(s, Math.min(selEnd, s.length()));
            ToastUtil.toastCenter(context, "最多只能输入" + maxLength + "个字");
            return;
        }
        if (tvCount != null) {
            tvCount.setText(s.length() + "/" + maxLength);
        }
        if (callBack != null) {
            callBack.changed(s);
        }
    }

    public interface TextChangedCallBack {
        void changed(Editable s);
    }
}
