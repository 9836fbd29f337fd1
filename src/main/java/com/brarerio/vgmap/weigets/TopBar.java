/*
 * Builds a title bar entirely in code and fills it from the layout's attributes. The constructor
 * creates every child view first, then writes the attribute values into them, then makes the back
 * image go back. A left group (back image, left text), a centred title and a right group (right
 * text, right image) share one 48dp row, with a hairline across the bottom. onMeasure makes the
 * bar as wide as its parent allows. Screens change the bar through the setters, or through the
 * getters, which hand out the child views themselves.
 */
package com.brarerio.vgmap.weigets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ViewUtils;

/**
 * 通用标题栏：左侧返回图标（或左侧文字）、居中标题、右侧文字和右侧图标、底部灰线。
 * The children are built in code. Attributes are read by raw index into the TopBar styleable, so
 * the indices follow the declared order: 0 title, 1 left text, 2 right text, 3 right image, 4
 * whether the back image shows (default true).
 */
public class TopBar extends FrameLayout {

    /**
     * Each field is assigned once in initView, before the constructor reads any attribute, so none
     * of them is null once the constructor returns.
     */
    private ImageView imgLeft;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView imgRight;
    private View viewGrayLine;

    public TopBar(@NonNull Context context) {
        this(context, null);
    }

    public TopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must come first: the attribute values below are written into the child views it
        // creates.
        initView();

        // When the bar is built from code, attrs is null, so every attribute takes its default: no
        // texts, no right image, and the back image shown.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TopBar);
        String title = typedArray.getString(0);
        String leftText = typedArray.getString(1);
        String rightText = typedArray.getString(2);
        // -1 marks an absent image reference, so the right image stays empty.
        int imgRightId = typedArray.getResourceId(3, -1);
        boolean isShowBack = typedArray.getBoolean(4, true);
        // The array goes back to the pool here, so every value is copied out before this line.
        typedArray.recycle();

        // getString gives null for an attribute the layout leaves out, so each view keeps its
        // empty text unless the layout sets one.
        if (title != null) {
            tvTitle.setText(title);
        }
        if (leftText != null) {
            tvLeft.setText(leftText);
        }
        if (rightText != null) {
            tvRight.setText(rightText);
        }
        if (imgRightId != -1) {
            imgRight.setImageResource(imgRightId);
        }
        // GONE rather than INVISIBLE frees the back image's 48dp, so the left text moves to the
        // start edge.
        imgLeft.setVisibility(isShowBack ? VISIBLE : GONE);

        // The back image goes back as the back key does (the screen's own onBackPressed); screens
        // that need more set their own listener through getLeftImage().
        imgLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the context is not an Activity, for example a wrapping context, a click
                // does nothing.
                if (getContext() instanceof Activity) {
                    KeyboardUtils.hideInputForce((Activity) getContext());
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
    }

    private void initView() {
        Context context = getContext();
        // The FrameLayout constructor has already applied any XML background, so white is only the
        // fallback.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        // Every child and group is 48dp tall, so the side groups, the title and the bar line up on
        // one row.
        int barHeight = ViewUtils.dip2px(context, 48);
        int padding = ViewUtils.dip2px(context, 12);

        LinearLayout llLeft = new LinearLayout(context);
        llLeft.setOrientation(LinearLayout.HORIZONTAL);
        llLeft.setGravity(Gravity.CENTER_VERTICAL);
        imgLeft = new ImageView(context);
        imgLeft.setImageResource(R.mipmap.nim_black_back);
        imgLeft.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imgLeft.setPadding(padding, 0, padding, 0);
        // The back image gets a 48dp square touch area, and CENTER_INSIDE keeps the icon centred
        // inside its 12dp side padding.
        llLeft.addView(imgLeft, new LinearLayout.LayoutParams(ViewUtils.dip2px(context, 48), barHeight));
        tvLeft = new TextView(context);
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tvLeft.setTextColor(ContextCompat.getColor(context, R.color.color_101));
        tvLeft.setGravity(Gravity.CENTER_VERTICAL);
        tvLeft.setPadding(padding, 0, padding, 0);
        llLeft.addView(tvLeft, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, barHeight));
        // FrameLayout children overlap rather than push each other aside. The groups only choose a
        // corner, and nothing here stops long side texts from running under the title.
        addView(llLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_100));
        tvTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // The title stays on one line. Past 220dp it is cut with an ellipsis at the end.
        tvTitle.setMaxWidth(ViewUtils.dip2px(context, 220));
        // The title sits in a RelativeLayout: screens that turn the title into a switch give it
        // RelativeLayout.LayoutParams centred in its parent.
        RelativeLayout rlTitle = new RelativeLayout(context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, barHeight);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlTitle.addView(tvTitle, titleParams);
        // The title group is added after the left group, so it draws above it wherever the two
        // overlap.
        addView(rlTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.CENTER));

        LinearLayout llRight = new LinearLayout(context);
        llRight.setOrientation(LinearLayout.HORIZONTAL);
        llRight.setGravity(Gravity.CENTER_VERTICAL);
        tvRight = new TextView(context);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tvRight.setTextColor(ContextCompat.getColor(context, R.color.color_001));
        tvRight.setGravity(Gravity.CENTER_VERTICAL);
        tvRight.setPadding(padding, 0, padding, 0);
        llRight.addView(tvRight, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, barHeight));
        imgRight = new ImageView(context);
        imgRight.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The right image has end padding only, so it sits right after the right text. With no
        // image set it is just that padding wide.
        imgRight.setPadding(0, 0, padding, 0);
        llRight.addView(imgRight, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, barHeight));
        addView(llRight, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));

        viewGrayLine = new View(context);
        viewGrayLine.setBackgroundColor(ContextCompat.getColor(context, R.color.list_split_item_color));
        // Added last, the line draws above the other children along the bottom edge.
        addView(viewGrayLine, new LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dip2px(context, 0.5f), Gravity.BOTTOM));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A bar declared wrap_content still spans the width of its parent.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            // For example, a parent offering AT_MOST 1080px gives the bar EXACTLY 1080px. EXACTLY
            // and UNSPECIFIED specs pass through unchanged.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    /**
     * The color is a string such as "#1AA1FB"; it is parsed with Color.parseColor.
     */
    public void setRightTextColor(String color) {
        // A string parseColor cannot read throws IllegalArgumentException, and the text keeps its
        // old color.
        tvRight.setTextColor(Color.parseColor(color));
    }

    /**
     * The getters return the live child views, so a change made through them shows on the bar at
     * once.
     */
    public TextView getTvTitle() {
        return tvTitle;
    }

    public ImageView getLeftImage() {
        return imgLeft;
    }

    public TextView getLeftTextView() {
        return tvLeft;
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    public ImageView getRightImage() {
        return imgRight;
    }

    public View getViewGrayLine() {
        return viewGrayLine;
    }
}
