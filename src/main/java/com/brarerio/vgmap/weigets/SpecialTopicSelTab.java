/*
 * Builds a horizontal row of tab labels from a title array and marks one of them as selected,
 * optionally kept in step with a ViewPager. Callers configure it with the chained setters and
 * bindViewPager, then call show. show inflates one child per title, wires its click, and registers
 * a page listener if a pager is bound. A tab click notifies the listener and then either moves the
 * pager, whose onPageSelected call updates the highlight, or, with no pager, highlights the tab
 * directly.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.ViewUtils;

/**
 * description：专题首页导航栏布局
 */
public class SpecialTopicSelTab extends LinearLayout {

    private String[] mTitleArray;

    private ViewPager mViewPager;

    private OnClickListener mTabClickListener;

    /**
     * When true, the selected tab is drawn bold; unselected tabs are reset to normal either way.
     */
    private boolean mBoldFlg = false;
    /**
     * 当绑定ViewPager时，页面切换是否需要动画
     */
    private boolean mVpNeedAnimation = true;

    public SpecialTopicSelTab(Context context) {
        this(context, null);
    }

    public SpecialTopicSelTab(Context context,
                              @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialTopicSelTab(Context context,
                              @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The titles are read only inside show, so setting them after show leaves the existing tabs
     * unchanged.
     */
    public SpecialTopicSelTab setTabTitles(String[] titles) {
        this.mTitleArray = titles;
        return this;
    }

    public SpecialTopicSelTab setVpNeedAnimation(boolean needAnimation) {
        this.mVpNeedAnimation = needAnimation;
        return this;
    }

    public SpecialTopicSelTab setBoldFlg(boolean boldFlg) {
        this.mBoldFlg = boldFlg;
        return this;
    }

    /**
     * Must be called before show. If bound later, clicks still move the pager, because the click
     * handler reads mViewPager at click time, but page swipes no longer update the highlight,
     * because no page listener gets registered.
     */
    public SpecialTopicSelTab bindViewPager(ViewPager viewPager) {
        this.mViewPager = viewPager;
        return this;
    }

    public void setOnTabClickListener(OnClickListener listener) {
        this.mTabClickListener = listener;
    }

    /**
     * Expects every child to contain a tv_title TextView. Example: with 3 tabs and index 1, child
     * 1 is selected and children 0 and 2 are cleared. An index outside 0 to 2 clears all of them.
     */
    public void setSelectTab(int index) {
        for (int i = 0; i < this.getChildCount(); i++) {
            View childView = this.getChildAt(i);
            TextView titleTv = (TextView) childView.findViewById(R.id.tv_title);
            if (index == i) {
                titleTv.setSelected(true);
                if (mBoldFlg) {
                    titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            } else {
                titleTv.setSelected(false);
                titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Children are appended without removing existing ones, so each call to show adds another full
     * set of tabs and another page listener.
     */
    public void show() {
        this.setBackgroundResource(R.drawable.bg_ffffff_top_right_left_radius_10);
        this.setOrientation(HORIZONTAL);
        // Null titles throw, but only after the background and orientation are already applied. An
        // empty array produces no tabs.
        if (mTitleArray == null) {
            throw new IllegalArgumentException("还未设置标题，无法初始化控件");
        }
        for (int i = 0; i < mTitleArray.length; i++) {
            // A final copy of i, so each click listener keeps its own tab position.
            final int index = i;
            // Inflated with no parent, so the root's layout params from XML are not applied; the
            // params built below replace them.
            View root = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_special_topic_tab, null);
            TextView titleTv = (TextView) root.findViewById(R.id.tv_title);
            titleTv.setText(mTitleArray[i]);
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Wrap-content width with weight 1 gives each tab its text width plus an equal share
            // of the leftover width. The height is fixed at 44dp.
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, ViewUtils.dp2px(getContext(), 44f));
            lp.weight = 1;
            root.setLayoutParams(lp);
            this.addView(root);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTabClickListener != null) {
                        mTabClickListener.onTabClickListener(index);
                    }
                    // When a pager is bound, the highlight is left to onPageSelected instead of
                    // being set here.
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(index, mVpNeedAnimation);
                    }else {
                        setSelectTab(index);
                    }
                }
            });
        }
        // show highlights no tab itself, so callers need setSelectTab for the starting position.
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    setSelectTab(i);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }


    /**
     * A tab callback separate from View.OnClickListener. The index is the tab's position in the
     * title array.
     */
    public interface OnClickListener {

        void onTabClickListener(int index);

    }
}
