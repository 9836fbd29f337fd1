/*
 * Shows a horizontally scrolling row of text tabs built from Tab objects, with at most one
 * selected. Callers add tabs with addTabs and then call init, which builds a TextView for each tab
 * into an inner row and chooses the starting tab. A click on an unselected tab restyles every tab
 * through setSelected and then tells the OnTabChangeListener its index. The selected flag is
 * written back into the Tab objects, so a later init keeps the current choice.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 可横向滚动的分类标签栏：一次选中一个标签，点击时回调标签的下标。
 */
public class ScrollTabLayout extends HorizontalScrollView {

    /**
     * After init both lists share indexes; mTabViews stays empty until init runs.
     */
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<TextView> mTabViews = new ArrayList<>();
    private LinearLayout llTabs;
    private OnTabChangeListener onTabChangeListener;
    /**
     * -1 means no tab selected, as before init, after clearTabs or when there are no tabs.
     */
    private int selectedIndex = -1;

    public ScrollTabLayout(Context context) {
        this(context, null);
    }

    public ScrollTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        llTabs = new LinearLayout(context);
        llTabs.setOrientation(LinearLayout.HORIZONTAL);
        llTabs.setGravity(Gravity.CENTER_VERTICAL);
        // The inner row wraps its content, so tabs wider than the screen together make the view
        // scroll.
        addView(llTabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Only appends the data; nothing is shown until init is called again.
     */
    public void addTabs(List<Tab> tabs) {
        mTabs.addAll(tabs);
    }

    public void clearTabs() {
        mTabs.clear();
        mTabViews.clear();
        llTabs.removeAllViews();
        selectedIndex = -1;
    }

    /**
     * Builds a view for every added tab; the first tab marked selected (else the first tab) starts
     * out selected, without calling the listener.
     */
    public void init() {
        // Views are rebuilt from scratch, so calling init again after more addTabs does not
        // duplicate tabs.
        mTabViews.clear();
        llTabs.removeAllViews();
        int padding = ViewUtils.dip2px(getContext(), 12);
        int selected = -1;
        for (int i = 0; i < mTabs.size(); i++) {
            final int index = i;
            Tab tab = mTabs.get(i);
            TextView tvTab = new TextView(getContext());
            tvTab.setText(tab.title);
            tvTab.setGravity(Gravity.CENTER);
            tvTab.setPadding(padding, 0, padding, 0);
            tvTab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab that is already selected does nothing and fires no callback.
                    if (index != selectedIndex) {
                        setSelected(index);
                        if (onTabChangeListener != null) {
                            onTabChangeListener.onTabChangeListener(index);
                        }
                    }
                }
            });
            llTabs.addView(tvTab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            mTabViews.add(tvTab);
            // Only the first marked tab counts: for tabs A, B marked, C marked, index 1 starts
            // selected, and with none marked index 0 does.
            if (tab.isSelected && selected == -1) {
                selected = i;
            }
        }
        if (!mTabs.isEmpty()) {
            setSelected(selected == -1 ? 0 : selected);
        }
    }

    private void setSelected(int index) {
        selectedIndex = index;
        for (int i = 0; i < mTabViews.size(); i++) {
            TextView tvTab = mTabViews.get(i);
            boolean isSelected = i == index;
            // Writing the flag back keeps mTabs in step with the screen, which the next init
            // reads.
            mTabs.get(i).isSelected = isSelected;
            tvTab.setSelected(isSelected);
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isSelected ? 16 : 14);
            tvTab.setTypeface(Typeface.DEFAULT, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            tvTab.setTextColor(ContextCompat.getColor(getContext(), isSelected ? R.color.color_100 : R.color.color_102));
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    public interface OnTabChangeListener {
        void onTabChangeListener(int index);
    }

    /**
     * One category tab: its text, whether it starts selected, and the category code it stands for.
     */
    public static class Tab {
        public String title;
        public boolean isSelected;
        public String tag;

        public Tab(String title, String tag) {
            this(title, false, tag);
        }

        public Tab(String title, boolean isSelected, String tag) {
            this.title = title;
            this.isSelected = isSelected;
            this.tag = tag;
        }
    }
}
