/*
 * Builds a horizontal row of text tabs from a title array and restyles them so that one tab shows
 * the selected background, text color and optional bold. Callers chain the setters and then call
 * show(), which rebuilds the children and wires up click handling. A click first notifies the tab
 * listener. It then either moves the bound ViewPager, whose page-change callback restyles the
 * tabs, or restyles them directly.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.ViewUtils;

public class CircleBgTab extends LinearLayout {
    /**
     * One tab is created per entry, in array order, so a tab's index is its title's index; show()
     * throws while this is still null.
     */
    private String[] mTitleArray;
    /**
     * 是否设置加粗
     */
    private boolean mBoldFlg = true;
    /**
     * 绑定viewpager
     */
    private ViewPager mViewPager;

    /**
     * 被选中的背景
     */
    private int mTabSelectBg = R.drawable.bg_1a1aa1fb_radius_15;
    /**
     * 未被选中的背景
     */
    private int mTabUnSelectBg = R.color.color_109;
    /**
     * 被选中的字体颜色
     */
    private int mSelectTextColor = R.color.color_001;
    /**
     * 未被选中的字体颜色
     */
    private int mUnSelectTextColor = R.color.oder_color;
    /**
     * viewpager切换时是否有动画
     */
    private boolean mVpNeddAnimation = true;

    public CircleBgTab(Context context) {
        this(context, null);
    }

    public CircleBgTab(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBgTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CircleBgTab setTabTitles(String[] titles){
        mTitleArray = titles;
        return this;
    }

    /**
     * The style setters only store resource ids, which setSelectTab reads on each call, so a
     * change shows on the next selection rather than at once.
     */
    public CircleBgTab setTabSelectBg(int bgRes){
        mTabSelectBg = bgRes;
        return this;
    }

    public CircleBgTab setTabUnSelectBg(int bgRes){
        mTabUnSelectBg = bgRes;
        return this;
    }

    public CircleBgTab setTabSelectTextColor(@ColorRes int colorRes){
        mSelectTextColor = colorRes;
        return this;
    }

    public CircleBgTab setTabUnSelectTextColor(@ColorRes int colorRes){
        mUnSelectTextColor = colorRes;
        return this;
    }

    /**
     * Passed as the smoothScroll argument of setCurrentItem when a tab is clicked.
     */
    public CircleBgTab setVpNeedAnimation(boolean needFlg){
        mVpNeddAnimation = needFlg;
        return this;
    }

    /**
     * 是否设置字体加粗
     */
    public CircleBgTab setBoldFlg(boolean needBold){
        mBoldFlg = needBold;
        return this;
    }

    /**
     * 是否绑定viewpager
     */
    public CircleBgTab bindViewPager(ViewPager vp){
        mViewPager = vp;
        return this;
    }


    /**
     * 手动点击tab
     */
    private OnClickListener mTabClickListener;
    public void setOnTabClickListener(OnClickListener listener){
        this.mTabClickListener = listener;
    }

    public interface OnClickListener{
        public void onTabClickListener(int position);
    }


    /**
     * 选中tab
     */
    public void setSelectTab(int position) {
        // Every child is cast to TextView, so only show() should add children. For position 1 with
        // three tabs, child 1 gets the selected style and children 0 and 2 the unselected one; a
        // position outside 0..count-1 leaves every tab unselected.
        for (int i=0; i<this.getChildCount(); i++) {
            TextView tv = (TextView) this.getChildAt(i);
            if(position == i){
                tv.setTextColor(getContext().getResources().getColor(mSelectTextColor));
                tv.setBackgroundResource(mTabSelectBg);
                // With bolding off, the selected tab keeps its current typeface, which is normal
                // once it has been unselected.
                if(mBoldFlg){
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }else{
                tv.setTextColor(getContext().getResources().getColor(mUnSelectTextColor));
                tv.setBackgroundResource(mTabUnSelectBg);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * 最后调用show方法
     */
    public void show(){
        // 移除所有子View
        this.removeAllViews();

        // This runs before the null check, so a missing title array throws only after the old tabs
        // are already removed.
        this.setOrientation(HORIZONTAL);

        if(mTitleArray == null ){
            throw new IllegalArgumentException("还未设置标题，无法初始化控件");
        }

        for (int i = 0; i < mTitleArray.length; i++) {
            // This final copy of the loop index is what the click listener below captures.
            final int position = i;
            final TextView tv = new TextView(getContext());
            tv.setText(mTitleArray[i]);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setGravity(Gravity.CENTER);
            // A wrap-content width with weight 1 gives each tab an equal share of the leftover
            // width; the height is then fixed at 30dp.
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
            lp.height = ViewUtils.dp2px(getContext(), 30);
            tv.setLayoutParams(lp);
            this.addView(tv);

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 顶部tab标签监听
                    if(mTabClickListener != null){
                        // The listener hears the click before the pager or the styling changes.
                        mTabClickListener.onTabClickListener(position);
                    }

                    // 有绑定viewpager
                    if(mViewPager != null){
                        mViewPager.setCurrentItem(position, mVpNeddAnimation);
                        // With a pager bound, restyling is left to onPageSelected below, so swipes
                        // and clicks update the tabs through the same path.
                        return;
                    }

                    // 未绑定viewpager
                    setSelectTab(position);
                }
            });
        }



        if(mViewPager != null){
            // 绑定viewpager处理
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Keeps the highlighted tab in step with the page the ViewPager reports as
                    // selected.
                    setSelectTab(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

}
