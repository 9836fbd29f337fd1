package com.brarerio.vgmap.weigets;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Dialog that closes the soft keyboard when it is dismissed, so a keyboard opened for one of its
 * inputs does not stay on the screen below.
 */
public class DismissDialog extends Dialog {

    public DismissDialog(@NonNull Context context) {
        super(context);
    }

    public DismissDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        // Hides the keyboard before super.dismiss(), while the focused view still has its window
        // token. With no focused view there is nothing to hide.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        super.dismiss();
    }
}
