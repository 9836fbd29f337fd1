/*
 * Text view whose background is a GradientDrawable built from custom XML attributes: fill color,
 * corner radius and an optional border. The one- and two-argument constructors chain down to the
 * three-argument one, which reads the attributes, builds the drawable once and installs it. Both
 * setters then change that same drawable in place.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment.widegt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.brarerio.vgmap.R;

public class RoundTextView extends AppCompatTextView {

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundTextView, defStyleAttr, 0);

        if (a != null) {
            // Attributes are read by index in the RoundTextView styleable: 0 is fill color
            // (default white), 1 is stroke color (default black), 2 is stroke width (default 0)
            // and 3 is radius (default 0).
            int strokeWidth = a.getDimensionPixelSize(2, 0);
            int strokeColor = a.getColor(1, Color.BLACK);
            float radius = a.getDimension(3, 0);
            int bgColor = a.getColor(0, Color.WHITE);
            // Every value is copied into locals before recycle, because a TypedArray must not be
            // read after it goes back to the pool.
            a.recycle();

            GradientDrawable gd = new GradientDrawable();//创建drawable
            gd.setColor(bgColor);
            gd.setCornerRadius(radius);
            // With the default width of 0 no border is drawn, so the view gets a plain filled
            // shape.
            if (strokeWidth > 0) {
                gd.setStroke(strokeWidth, strokeColor);
            }
            setBackgroundDrawable(gd);
        }
    }

    public void setMyBackgroundColor(@ColorInt int color) {
        // The cast relies on the background still being the GradientDrawable set in the
        // constructor; replacing it with another drawable type makes this throw.
        GradientDrawable gd = (GradientDrawable) getBackground();
        gd.setColor(color);
    }

    public void setRadius(float radius) {
        GradientDrawable gd = (GradientDrawable) getBackground();
        gd.setCornerRadius(radius);
    }
}
