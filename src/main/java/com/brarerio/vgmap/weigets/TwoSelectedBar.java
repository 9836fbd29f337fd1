/*
 * Shows a two-tab header: a layout with a left and a right tab is inflated, its views and two
 * colors are bound into fields, and the two tab titles come from XML attributes.
 * setSelectedTitleView is the single place the highlight changes; it first paints both tabs in the
 * plain color with their underlines hidden, then highlights one. Callers reach the tab containers
 * and the count and badge text views through getters and change them directly. The bar starts with
 * the left tab selected.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.vgmap.R;

/**
 * 通用两样选择topbar
 * <p>
 * 选中状态改变文字颜色和下划线
 */
public class TwoSelectedBar extends FrameLayout {


    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_left_count)
    TextView mTvLeftCount;
    @BindView(R.id.tv_left_red_num)
    TextView mTvLeftRedNum;
    @BindView(R.id.view_blue_line_left)
    View mViewBlueLineLeft;
    @BindView(R.id.rl_left)
    RelativeLayout mRlLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_right_count)
    TextView mTvRightCount;
    @BindView(R.id.tv_right_red_num)
    TextView mTvRightRedNum;
    @BindView(R.id.view_blue_line_right)
    View mViewBlueLineRight;
    @BindView(R.id.rl_right)
    RelativeLayout mRlRight;

    /**
     * Resolved from resources during binding; applied to the title and count text of the selected
     * tab.
     */
    @BindColor(R.color.color_001)
    int blueColor;
    /**
     * Plain color for unselected tabs, applied to both sides by resetTitleView.
     */
    @BindColor(R.color.color_100)
    int blackColor;


    /**
     * 构造方法
     */
    public TwoSelectedBar(@NonNull Context context) {
        this(context, null);
    }

    public TwoSelectedBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoSelectedBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without attaching so the views can be bound and filled before addView places
        // them under this FrameLayout; binding must come before setSelectedTitleView, which
        // dereferences the bound fields.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_two_selected_topbar, this, false);
        ButterKnife.bind(this, inflate);

        TypedArray typedArrays = getContext().obtainStyledAttributes(attrs, R.styleable.TwoSelectedBar);
        // Indexes 0 and 1 are the first and second attributes of the TwoSelectedBar styleable;
        // with no attrs or an unset attribute the value is null and the title shows empty.
        String toptext1 = typedArrays.getString(0);
        String toptext2 = typedArrays.getString(1);
        // Recycled right after reading, since a TypedArray must not be used once recycled.
        typedArrays.recycle();

        if (mTvLeft != null) {
            mTvLeft.setText(toptext1);
        }
        if (mTvRight != null) {
            mTvRight.setText(toptext2);
        }
        addView(inflate);
        // Default selection is the left tab.
        setSelectedTitleView(0);
    }

    /**
     * @param pos 选中titlebar位置索引
     */
    public void setSelectedTitleView(int pos) {
        // Resetting first keeps at most one tab highlighted; e.g. pos 1 after pos 0 returns the
        // left tab to the plain color, hides its line, then colors the right tab. Any pos other
        // than 0 or 1 leaves both tabs unselected.
        resetTitleView();
        switch (pos) {
            case 0:
                mTvLeft.setTextColor(blueColor);
                mTvLeftCount.setTextColor(blueColor);
                mViewBlueLineLeft.setVisibility(VISIBLE);
                break;
            case 1:
                mTvRight.setTextColor(blueColor);
                mTvRightCount.setTextColor(blueColor);
                mViewBlueLineRight.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 点击一个恢复两个
     */
    private void resetTitleView() {
        mTvLeft.setTextColor(blackColor);
        mTvLeftCount.setTextColor(blackColor);
        mViewBlueLineLeft.setVisibility(GONE);

        mTvRight.setTextColor(blackColor);
        mTvRightCount.setTextColor(blackColor);
        mViewBlueLineRight.setVisibility(GONE);
    }

    /**
     * The bar attaches no click handling to the containers; a caller that listens here must call
     * setSelectedTitleView itself to move the highlight.
     */
    public RelativeLayout getRlLeft() {
        return mRlLeft;
    }

    public RelativeLayout getRlRight() {
        return mRlRight;
    }

    public TextView getTvLeftCount() {
        return mTvLeftCount;
    }

    public TextView getTvRightCount() {
        return mTvRightCount;
    }

    /**
     * The bar never changes the badge views itself; their text and visibility are up to the
     * caller.
     */
    public TextView getTvLeftRedNum() {
        return mTvLeftRedNum;
    }

    public TextView getTvRightRedNum() {
        return mTvRightRedNum;
    }
}
