/*
 * Lays out one horizontal row in code: an optional icon, then a title that takes all spare width,
 * then a grey hint, a red badge and a right-pointing arrow pushed to the end. The constructor
 * builds the children first and only then reads the XML title and icon, because both are written
 * into those children. Screens change the row afterwards through the setters, which set the grey
 * hint's text and visibility and the badge's text, and show or hide the badge separately.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.ViewUtils;

/**
 * “我的”页面的一行选项：左侧图标和标题，右侧灰色统计数、红色角标和箭头。
 * Attributes are read by raw index into the OptionSelectView styleable: 0 title, 1 icon.
 */
public class OptionSelectView extends LinearLayout {

    private ImageView imgIcon;
    private TextView tvTitle;
    private TextView tvGrayHint;
    private TextView tvRedHint;

    public OptionSelectView(@NonNull Context context) {
        this(context, null);
    }

    public OptionSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.OptionSelectView);
        String title = typedArray.getString(0);
        // -1 marks that no icon was given; the icon then stays GONE as set in initView, so the
        // title starts at the left padding.
        int iconId = typedArray.getResourceId(1, -1);
        // The values are already copied out, so the array can be recycled before they are applied.
        typedArray.recycle();
        if (title != null) {
            tvTitle.setText(title);
        }
        if (iconId != -1) {
            imgIcon.setImageResource(iconId);
            imgIcon.setVisibility(VISIBLE);
        }
    }

    private void initView() {
        Context context = getContext();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = ViewUtils.dip2px(context, 15);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(ViewUtils.dip2px(context, 50));
        // The superclass constructor has already applied any background given in XML, so white is
        // only a fallback for rows without one.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        imgIcon = new ImageView(context);
        imgIcon.setVisibility(GONE);
        int iconSize = ViewUtils.dip2px(context, 20);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.rightMargin = ViewUtils.dip2px(context, 10);
        addView(imgIcon, iconParams);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_100));
        // Width 0 with weight 1 gives the title all the width the fixed-size children leave over,
        // which pushes the hints and the arrow to the right edge.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvGrayHint = new TextView(context);
        tvGrayHint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tvGrayHint.setTextColor(ContextCompat.getColor(context, R.color.color_103));
        addView(tvGrayHint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvRedHint = new TextView(context);
        tvRedHint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        tvRedHint.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvRedHint.setGravity(Gravity.CENTER);
        int badgePadding = ViewUtils.dip2px(context, 5);
        tvRedHint.setPadding(badgePadding, 0, badgePadding, 0);
        tvRedHint.setMinWidth(ViewUtils.dip2px(context, 18));
        GradientDrawable badge = new GradientDrawable();
        // A corner radius of 9 on a badge 18 high (both through dip2px) rounds the ends fully, and
        // the minimum width of 18 keeps a one-digit badge a circle.
        badge.setCornerRadius(ViewUtils.dip2px(context, 9));
        badge.setColor(ContextCompat.getColor(context, R.color.red_dot_color));
        tvRedHint.setBackground(badge);
        tvRedHint.setVisibility(GONE);
        LayoutParams redParams = new LayoutParams(LayoutParams.WRAP_CONTENT, ViewUtils.dip2px(context, 18));
        redParams.leftMargin = ViewUtils.dip2px(context, 8);
        addView(tvRedHint, redParams);

        ImageView imgArrow = new ImageView(context);
        imgArrow.setImageResource(R.mipmap.arrow_down);
        // Rotating the downward arrow image by -90 degrees makes it point right.
        imgArrow.setRotation(-90);
        int arrowSize = ViewUtils.dip2px(context, 12);
        LayoutParams arrowParams = new LayoutParams(arrowSize, arrowSize);
        arrowParams.leftMargin = ViewUtils.dip2px(context, 8);
        addView(imgArrow, arrowParams);
    }

    public void setGrayHintText(String text) {
        tvGrayHint.setText(text);
    }

    public void setGrayHintVisibility(int visibility) {
        tvGrayHint.setVisibility(visibility);
    }

    /**
     * Setting the badge text does not show the badge, which starts GONE; call setRedHintVisible as
     * well.
     */
    public void setRedHintText(String text) {
        tvRedHint.setText(text);
    }

    public void setRedHintVisible() {
        tvRedHint.setVisibility(VISIBLE);
    }

    public void setRedHintGone() {
        tvRedHint.setVisibility(GONE);
    }
}
