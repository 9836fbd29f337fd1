/*
 * Draws a filled rounded rectangle with a soft blurred shadow around it. The constructor prepares
 * two paints: a transparent one that carries only a shadow layer, and a solid fill. onDraw paints
 * the shadow shape inset 5dp, then paints the fill inset 10dp over it, so about 5dp of blur shows
 * around the fill.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

import com.brarerio.vgmap.R;

public class BlurShadowRoundRectView extends View {

    private Paint mPaintBackGround;
    private Paint mPaintShadow;

    private RectF mRectBackGround;
    private RectF mRectShadow;

    public BlurShadowRoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Shadow layers on shapes are not drawn under hardware acceleration on older Android
        // versions, so this view renders in software.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        ButterKnife.bind(this);

        mPaintShadow = new Paint();
        mPaintShadow.setAntiAlias(true);
        mPaintShadow.setColor(Color.TRANSPARENT);
        // The paint colour is transparent, so only the 20px blurred shadow of this paint's shape
        // is visible.
        mPaintShadow.setShadowLayer(20f, 0, 0, getResources().getColor(R.color.color_120));

        mPaintBackGround = new Paint();
        mPaintBackGround.setColor(getResources().getColor(R.color.color_118));
        mPaintBackGround.setStyle(Paint.Style.FILL);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mRectShadow = new RectF(dp2px(5), dp2px(5),
                getWidth() - dp2px(5), getHeight() - dp2px(5));
        canvas.drawRoundRect(mRectShadow, dp2px(100), dp2px(100), mPaintShadow);


        mRectBackGround = new RectF(dp2px(10), dp2px(10),
                getWidth() - dp2px(10), getHeight() - dp2px(10));
        canvas.drawRoundRect(mRectBackGround, dp2px(100), dp2px(100), mPaintBackGround);

        canvas.save();

    }


    /**
     * Converts dp to pixels using the screen density. With density 2.0, dp2px(5) is 2.0 * 5 + 0.5
     * = 10.5.
     */
    private float dp2px(float dp) {
        return getContext().getResources().getDisplayMetrics().density * dp + 0.5f;
    }

}
