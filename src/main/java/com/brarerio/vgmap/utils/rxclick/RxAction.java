/*
 * Holds the click and long-click callback interfaces used by RxBindingClick.
 */
package com.brarerio.vgmap.utils.rxclick;

import android.view.View;

public abstract class RxAction {

    public interface OnActionListener {
        void onAction(View view);
    }

    public interface OnLongActionListener {
        void onLongAction(View view);
    }
}
