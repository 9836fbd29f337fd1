/*
 * Lays out its visible children in a fixed-column grid of equal square cells. The cell side comes
 * from the width after padding and spacing. onMeasure and onLayout both skip GONE children and
 * compute the cell from the width, so a child's index in one pass matches its index in the other.
 * The height is the number of rows times the cell plus the gaps between rows, and resolveSize then
 * fits it to the parent's spec.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Picture grid for forms: its children (added with addView, e.g. pictures and an add button) are
 * laid out as square cells, numColumns per row (4 unless the layout says android:numColumns), and
 * it is as tall as its rows.
 */
public class CustomGridView extends ViewGroup {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private int numColumns = 4;
    /**
     * 8 dp converted to pixels; the same gap is used between columns and between rows.
     */
    private int spacing;

    public CustomGridView(Context context) {
        this(context, null);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // At least one column, so cellSize and the row count never divide by zero.
            numColumns = Math.max(1, attrs.getAttributeIntValue(ANDROID_NS, "numColumns", numColumns));
        }
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    private int cellSize(int width) {
        // Example: width 400, no padding, spacing 16 (density 2), 4 columns gives (400 - 48) / 4 =
        // 88; a width too small for the gaps gives 0.
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - spacing * (numColumns - 1)) / numColumns);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            child.measure(spec, spec);
            count++;
        }
        // Rounds up: 5 visible children in 4 columns make (5 + 3) / 4 = 2 rows.
        int rows = (count + numColumns - 1) / numColumns;
        // For 2 rows of 88 with spacing 16 this is 2 * 88 + 16 = 192, plus vertical padding; zero
        // rows give padding only.
        int height = getPaddingTop() + getPaddingBottom() + rows * cell + Math.max(0, rows - 1) * spacing;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The fifth visible child (index 4) lands in column 0 of row 1, at top 88 + 16 = 104
            // past the top padding.
            int left = getPaddingLeft() + (index % numColumns) * (cell + spacing);
            int top = getPaddingTop() + (index / numColumns) * (cell + spacing);
            child.layout(left, top, left + cell, top + cell);
            index++;
        }
    }
}
