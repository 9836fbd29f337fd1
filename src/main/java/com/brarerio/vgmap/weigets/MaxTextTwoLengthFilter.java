package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.brarerio.vgmap.utils.ToastUtil;

/**
 * Input limit in which a Chinese (or other non-ASCII) character counts as two and a letter or
 * digit as one; for example a limit of 18 takes 9 Chinese characters or 18 letters.
 */
public class MaxTextTwoLengthFilter implements InputFilter {

    private final Context context;
    private final int maxLength;

    public MaxTextTwoLengthFilter(Context context, int maxLength) {
        this.context = context;
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Weighs the text outside the replaced range: a limit of 18 with "ab中" already present
        // (weight 4) leaves 14.
        int keep = maxLength - (countLength(dest, 0, dstart) + countLength(dest, dend, dest.length()));
        int needed = countLength(source, start, end);
        if (needed <= keep) {
            return null;
        }
        // Half the limit, rounded down, so 18 and 19 both report 9 characters.
        ToastUtil.toastCenter(context, "最多只能输入" + (maxLength / 2) + "个汉字");
        // Keeps as much of the new text as still fits.
        int used = 0;
        int i = start;
        while (i < end) {
            int len = charLength(source.charAt(i));
            if (used + len > keep) {
                break;
            }
            used += len;
            i++;
        }
        // Stops at the first character that does not fit, so a later character of weight one is
        // not kept either; the result may be empty.
        return source.subSequence(start, i);
    }

    private static int countLength(CharSequence text, int start, int end) {
        int length = 0;
        for (int i = start; i < end; i++) {
            length += charLength(text.charAt(i));
        }
        return length;
    }

    private static int charLength(char c) {
        // Every char from 128 up weighs two, accented letters included, and each half of a
        // surrogate pair counts too, so an emoji weighs four.
        return c < 128 ? 1 : 2;
    }
}
