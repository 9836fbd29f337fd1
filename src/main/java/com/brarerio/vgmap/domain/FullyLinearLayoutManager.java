/*
 * A LinearLayoutManager whose vertical scrolling can be switched off at run time: setScrollEnable
 * sets a flag that canScrollVertically combines with the base class's own check.
 */
package com.brarerio.vgmap.domain;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class FullyLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnable = true;

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FullyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so a horizontal manager still cannot scroll vertically when
        // the flag is true.
        return isScrollEnable && super.canScrollVertically();
    }

    public void setScrollEnable(boolean scrollEnable) {
        isScrollEnable = scrollEnable;
    }
}
