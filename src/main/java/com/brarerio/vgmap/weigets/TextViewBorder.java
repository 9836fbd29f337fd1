/*
 * A text view that draws a one-dp rectangular outline around its full measured size, in a color
 * read from XML or set through setBorderColor. The constructor reads the color and prepares a
 * stroke-only, anti-aliased Paint. onDraw paints the rectangle first and the text over it, and
 * skips both when the text is empty.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.ViewUtils;

public class TextViewBorder extends AppCompatTextView {
    /**
     * ARGB border color; it is 0 (transparent) when the attribute is absent.
     */
    private int borderCol;
    /**
     * Created once in the constructor and reused for every draw; only its color changes.
     */
    private Paint borderPaint;

    /**
     * This two-argument constructor is the only one, so an AttributeSet is always passed in.
     */
    public TextViewBorder(Context context, AttributeSet attribute) {
        super(context, attribute);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attribute, R.styleable.TextViewBorder, 0, 0);

        try {
            // Index 0 of the TextViewBorder styleable, read as an integer. The finally block
            // recycles the array even if the read throws.
            borderCol = a.getInteger(0, 0);
        } finally {
            a.recycle();
        }

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(ViewUtils.dp2px(context, 1.0F));
        borderPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With empty text, neither the border nor the text is drawn.
        if (getText().toString().length() != 0) {
            borderPaint.setColor(borderCol);
            int textWidth = getMeasuredWidth();
            int textHeight = getMeasuredHeight();
            // The rectangle spans the measured bounds; for example, a 100x40 px view gets its
            // outline from 0,0 to 100,40.
            RectF rectF = new RectF(0, 0, textWidth, textHeight);
            canvas.drawRect(rectF, borderPaint);

            super.onDraw(canvas);
        }
    }

    public int getBordderColor() {
        return borderCol;
    }

    public void setBorderColor(int color) {
        borderCol = color;
        // invalidate redraws with the new color, and requestLayout also asks for a new layout
        // pass.
        invalidate();
        requestLayout();
    }
}
