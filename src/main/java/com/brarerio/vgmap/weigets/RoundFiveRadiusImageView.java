/*
 * Reuses RoundImageView's clipping and changes only the radius. The parent constructor sets the
 * 8-based radius first, and this constructor then overwrites mRadius with a 5-based one, which
 * onDraw reads on every draw.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.util.AttributeSet;

import com.brarerio.vgmap.utils.ViewUtils;

/**
 * Rounded ImageView with a 5dp corner radius, for organisation logos in lists.
 */
public class RoundFiveRadiusImageView extends RoundImageView {

    public RoundFiveRadiusImageView(Context context) {
        this(context, null);
    }

    public RoundFiveRadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundFiveRadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = ViewUtils.dip2px(context, 5);
    }
}
