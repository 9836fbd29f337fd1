/*
 * Paints a filled rounded rectangle with a small upward triangle on its top edge behind the
 * children of a FrameLayout. Extra top padding equal to the triangle's height keeps the children
 * inside the rectangle, below the triangle.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 气泡布局：圆角底色加一个朝上的小三角，里面放提示内容（首页发布按钮下的提示气泡）
 */
public class BubbleLayout extends FrameLayout {

    private Paint paint;
    private Path path = new Path();
    private RectF rect = new RectF();
    private float arrowHeight;
    private float radius;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        arrowHeight = 6 * density;
        radius = 4 * density;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1AA1FB"));
        // FrameLayout skips onDraw by default, so the bubble would not be painted without this
        // call.
        setWillNotDraw(false);
        setPadding(getPaddingLeft(), getPaddingTop() + (int) arrowHeight, getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        rect.set(0, arrowHeight, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        //小三角在右上方，指向发布按钮
        float arrowX = w - 4 * arrowHeight;
        path.reset();
        path.moveTo(arrowX - arrowHeight, arrowHeight);
        path.lineTo(arrowX, 0);
        path.lineTo(arrowX + arrowHeight, arrowHeight);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
