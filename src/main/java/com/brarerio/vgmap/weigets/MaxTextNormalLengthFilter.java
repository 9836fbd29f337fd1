package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.brarerio.vgmap.utils.ToastUtil;

/**
 * Input limit in which every character counts as one; input past the limit is cut and the user
 * is told the limit.
 */
public class MaxTextNormalLengthFilter implements InputFilter {

    private final Context context;
    private final int maxLength;

    public MaxTextNormalLengthFilter(Context context, int maxLength) {
        this.context = context;
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // This is the room left once the replaced range is gone: a limit of 10, 8 chars present
        // and 2 of them replaced leave 4.
        int keep = maxLength - (dest.length() - (dend - dstart));
        if (end - start <= keep) {
            // Null accepts the new text unchanged.
            return null;
        }
        ToastUtil.toastCenter(context, "最多只能输入" + maxLength + "个字");
        if (keep <= 0) {
            // With no room left, the whole insertion is dropped.
            return "";
        }
        return source.subSequence(start, start + keep);
    }
}
