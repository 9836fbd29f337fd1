/*
 * Replaces its span of text with a rounded outline in bgColor and draws the text centred inside it
 * in textColor. getSize measures the text and stores the width in mSize, and draw uses mSize as
 * the outline's right edge, so draw relies on getSize having run for the same text. sp2px is a
 * separate helper that converts sp to pixels.
 */
package com.brarerio.vgmap.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.style.ReplacementSpan;

import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 圆角边框文字 Span
 */
public class RoundBackGroundColorSpan extends ReplacementSpan {
    /**
     * 边框颜色
     */
    private int bgColor;
    /**
     * 字体颜色
     */
    private int textColor;
    /**
     * span宽度
     */
    private int mSize;
    /**
     * 圆角半径
     */
    private int mRadius;



    /**
     * 设置圆角边框<br>
     * 调用 mSpan.setSpan(new RoundBackGroundColorSpan(bgColor, textColor, radius), startSpan,endSpan, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);<br><br>
     * @param bgColor 边框颜色
     * @param textColor  字体颜色
     * @param radius 圆角半径
     */
    public RoundBackGroundColorSpan(int bgColor, int textColor,int radius) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.mRadius = radius;
    }

    /**
     * 计算span的宽度
     *
     * @return 返回span的宽度
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // For example, text measuring 40px with radius 6 gives mSize 52. The reported width is 57,
        // which leaves 5px past the outline's right edge.
        mSize = (int) (paint.measureText(text, start, end) + (mRadius*2));
        return mSize + 5;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int color = paint.getColor();
        float strokeWidth = paint.getStrokeWidth();
        //绘制圆角边框
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
        // The outline is inset 2.5px on the left and top and ends 5px above the descent. Its right
        // edge is at x + mSize, so its width depends on the last getSize call.
        RectF rect = new RectF(x + 2.5f, y + paint.ascent() + 2.5f, x + mSize, y + paint.descent() - 5);
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        //绘制文字
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text is drawn at 12dp whatever size the paint had, while getSize measured with the
        // paint's own size.
        paint.setTextSize(DensityUtil.dp2px(12f));
        paint.setStrokeWidth(strokeWidth);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textTop = fontMetrics.top;
        float textBottom = fontMetrics.bottom;
        //这 2 个值进行了除 2 操作，是为了下一步的垂直居中
        int centerY = (int) (rect.centerY() - textTop / 2 - textBottom / 2);
        canvas.drawText(text, start, end, rect.centerX(), centerY, paint);
        //还原画笔属性
        paint.setColor(color);
    }


    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // The 0.5 rounds to the nearest pixel. For example, 14sp at scaledDensity 2.75 gives 38.5
        // + 0.5, which is 39.
        return (int) (spValue * fontScale + 0.5f);
    }

}
