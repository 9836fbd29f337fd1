/*
 * Lays out a 48dp title bar in code as a FrameLayout of overlapping children: a back button at the
 * start, a centred bold title with a state-driven arrow, a hidden text at the end, a hidden dot
 * near the top right and a thin divider along the bottom. The back button hides the keyboard and
 * finishes the host Activity. Callers configure everything else through the three getters, for
 * example by setting the title's activated state to flip its arrow. onMeasure makes the bar take
 * the full width offered to it.
 */
package com.brarerio.vgmap.weigets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ViewUtils;

/**
 * 机构选择标题栏：返回图标、可点开机构列表的标题（右侧箭头，展开时向上）、右侧文字和红点。
 * Screens with several organisations set the title text and its click; the arrow follows the
 * title's activated state.
 */
public class SelectedOrgTopBar extends FrameLayout {

    private ImageView imgBack;
    private TextView tvTitle;
    private TextView tvRight;
    private View viewRedPoint;

    public SelectedOrgTopBar(@NonNull Context context) {
        this(context, null);
    }

    public SelectedOrgTopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectedOrgTopBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        Context context = getContext();
        // The superclass constructor has already applied any XML background, so white is only a
        // default.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        int barHeight = ViewUtils.dip2px(context, 48);
        int padding = ViewUtils.dip2px(context, 12);

        imgBack = new ImageView(context);
        imgBack.setImageResource(R.mipmap.nim_black_back);
        imgBack.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imgBack.setPadding(padding, 0, padding, 0);
        imgBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With any context that is not an Activity, the back button does nothing.
                if (getContext() instanceof Activity) {
                    KeyboardUtils.hideInputForce((Activity) getContext());
                    ((Activity) getContext()).finish();
                }
            }
        });
        addView(imgBack, new LayoutParams(ViewUtils.dip2px(context, 48), barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_100));
        tvTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Long titles stop at 220dp and end in an ellipsis on one line.
        tvTitle.setMaxWidth(ViewUtils.dip2px(context, 220));
        tvTitle.setCompoundDrawablePadding(ViewUtils.dip2px(context, 4));
        // Down arrow while closed, up arrow while the organisation list is open (activated).
        StateListDrawable arrow = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, so the activated entry must
        // come before the empty set, which matches every state.
        arrow.addState(new int[]{android.R.attr.state_activated}, ContextCompat.getDrawable(context, R.mipmap.triangle_up));
        arrow.addState(new int[]{}, ContextCompat.getDrawable(context, R.mipmap.triangle_down));
        int arrowSize = ViewUtils.dip2px(context, 10);
        // setCompoundDrawables uses the drawable's own bounds, so they are set here to a 10dp
        // square.
        arrow.setBounds(0, 0, arrowSize, arrowSize);
        tvTitle.setCompoundDrawables(null, null, arrow, null);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.CENTER));

        tvRight = new TextView(context);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tvRight.setTextColor(ContextCompat.getColor(context, R.color.color_101));
        tvRight.setGravity(Gravity.CENTER_VERTICAL);
        tvRight.setPadding(padding, 0, padding, 0);
        // Hidden until a caller sets text and shows it through getTvRight.
        tvRight.setVisibility(GONE);
        addView(tvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));

        viewRedPoint = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(ContextCompat.getColor(context, R.color.red_dot_color));
        viewRedPoint.setBackground(dot);
        viewRedPoint.setVisibility(GONE);
        int dotSize = ViewUtils.dip2px(context, 6);
        // The 6dp dot sits 12dp down from the top and 8dp in from the right edge, over the end of
        // the right text area.
        LayoutParams dotParams = new LayoutParams(dotSize, dotSize, Gravity.END | Gravity.TOP);
        dotParams.topMargin = ViewUtils.dip2px(context, 12);
        dotParams.rightMargin = ViewUtils.dip2px(context, 8);
        addView(viewRedPoint, dotParams);

        View line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.list_split_item_color));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dip2px(context, 0.5f), Gravity.BOTTOM));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wrap_content width would otherwise shrink the bar to its widest child; making it exact
        // keeps the title centred on the full width and the end views at the edge.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public View getViewRedPoint() {
        return viewRedPoint;
    }
}
