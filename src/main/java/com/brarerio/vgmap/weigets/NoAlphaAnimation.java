package com.brarerio.vgmap.weigets;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator without the fade on item changes, so a row that is updated in place (a score, a
 * position) does not blink; moves, adds and removes still animate.
 */
public class NoAlphaAnimation extends DefaultItemAnimator {

    public NoAlphaAnimation() {
        // Changed items are rebound in place, with no cross-fade between the old and the new view.
        setSupportsChangeAnimations(false);
    }
}
