/*
 * Provides a five-tab bottom bar built from the layout_tabbar layout. Its child views come from
 * ButterKnife and its selected tab is tracked as an index from 0 to 4, starting at 2. Clicks on
 * the tab containers reach onViewClicked, which maps the view id to an index. onTabClick then
 * either reports a repeat click or stores the new index, notifies the item listener and
 * re-highlights through updateTabView. Separate setters show, hide or fill each tab's red count
 * badge and red dot.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.vgmap.R;

public class BottomBar extends FrameLayout {

    public static final int RED_ATTENTION = -1;

    /**
     * ZERO through FOUR equal the tab indexes that updateTabView, onTabClick and the badge setters
     * switch on.
     */
    public static final int ZERO = 0;

    public static final int ONE = 1;

    public static final int TWO = 2;

    public static final int THREE = 3;

    public static final int FOUR = 4;

    Unbinder unbinder;
    @BindView(R.id.tv_tab_zero)
    TextView tvTabZero;
    @BindView(R.id.tv_tab_zero_red_count)
    TextView tvTabZeroRedCount;
    @BindView(R.id.v_tab_zero_red_dot)
    View vTabZeroRedDot;
    @BindView(R.id.rl_tab_zero)
    RelativeLayout rlTabZero;
    @BindView(R.id.tv_tab_one)
    TextView tvTabOne;
    @BindView(R.id.tv_tab_one_red_count)
    TextView tvTabOneRedCount;
    @BindView(R.id.v_tab_one_red_dot)
    View vTabOneRedDot;
    @BindView(R.id.rl_tab_one)
    RelativeLayout rlTabOne;
    @BindView(R.id.img_map_bg)
    ImageView imgMapBg;
    @BindView(R.id.tv_tab_two)
    TextView tvTabTwo;
    @BindView(R.id.rl_tab_two)
    RelativeLayout rlTabTwo;
    @BindView(R.id.tv_tab_three)
    TextView tvTabThree;
    @BindView(R.id.tv_tab_three_red_count)
    TextView tvTabThreeRedCount;
    @BindView(R.id.v_tab_three_red_dot)
    View vTabThreeRedDot;
    @BindView(R.id.rl_tab_three)
    RelativeLayout rlTabThree;
    @BindView(R.id.tv_tab_four)
    TextView tvTabFour;
    @BindView(R.id.tv_tab_four_red_count)
    TextView tvTabFourRedCount;
    @BindView(R.id.v_tab_four_red_dot)
    View vTabFourRedDot;
    @BindView(R.id.rl_tab_four)
    RelativeLayout rlTabFour;

    /**
     * Index of the highlighted tab. Values outside 0..4 can be stored through updateTabView, but
     * then no tab is highlighted.
     */
    private int mCurrentTab;
    @BindView(R.id.tv_tab_two_red_count)
    TextView tvTabTwoRedCount;


    /**
     * Without this listener, onTabClick ignores every click, including repeat clicks meant for the
     * double-click listener.
     */
    private OnTabItemClickListener onTabItemClickListener;
    private OnTabDoubleClickListener onTabDoubleClickListener;


    public BottomBar(@NonNull Context context) {
        super(context);
        init();
    }

    public BottomBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns this bar itself, so binding against it searches
        // the inflated children.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_tabbar, this, true);
        unbinder = ButterKnife.bind(this, inflate);

        // Starts on tab 2, the only tab whose selection also highlights imgMapBg.
        mCurrentTab = 2;

        updateTabView(mCurrentTab);

    }

    /**
     * Stores the index and then marks only the matching views as selected. An index outside 0..4
     * hits default, which leaves every tab unselected.
     */
    public void updateTabView(int mCurrentTab) {
        this.mCurrentTab = mCurrentTab;
        // Clearing every tab first keeps exactly one tab selected; without it the previously
        // chosen tab would stay highlighted.
        resetTabView();
        switch (mCurrentTab) {
            case 0:
                tvTabZero.setSelected(true);
                break;
            case 1:
                tvTabOne.setSelected(true);
                break;
            case 2:
                tvTabTwo.setSelected(true);
                // Tab 2 has a background image as well as a label, and both take the selected
                // state.
                imgMapBg.setSelected(true);
                break;
            case 3:
                tvTabThree.setSelected(true);
                break;
            case 4:
                tvTabFour.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Clears the selected flag on all five labels and on the tab 2 image.
     */
    private void resetTabView() {
        tvTabZero.setSelected(false);
        tvTabOne.setSelected(false);
        tvTabTwo.setSelected(false);
        imgMapBg.setSelected(false);
        tvTabThree.setSelected(false);
        tvTabFour.setSelected(false);
    }

    public void setOnTabItemClickListener(OnTabItemClickListener listener) {
        this.onTabItemClickListener = listener;
    }

    public void setOnTabDoubleClickListener(OnTabDoubleClickListener listener){
        this.onTabDoubleClickListener = listener;
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE. The null checks turn the call into a no-op once
     * unbind has cleared the fields. Indexes outside 0..4 are ignored.
     */
    public void setTabRedCountVisibility(int index, int visibility) {
        switch (index) {
            case 0:
                if (tvTabZeroRedCount != null) {
                    tvTabZeroRedCount.setVisibility(visibility);
                }
                break;
            case 1:
                if (tvTabOneRedCount != null) {
                    tvTabOneRedCount.setVisibility(visibility);
                }
                break;
            case 2:
                if (tvTabTwoRedCount != null) {
                    tvTabTwoRedCount.setVisibility(visibility);
                }
                break;
            case 3:
                if (tvTabThreeRedCount != null) {
                    this.tvTabThreeRedCount.setVisibility(visibility);
                }
                break;
            case 4:
                if (tvTabFourRedCount != null) {
                    this.tvTabFourRedCount.setVisibility(visibility);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the badge text for one tab. Like the visibility setter, it skips cleared fields and
     * unknown indexes.
     */
    public void setTabRedCountText(int index, String text) {
        switch (index) {
            case 0:
                if (tvTabZeroRedCount != null) {
                    tvTabZeroRedCount.setText(text);
                }
                break;
            case 1:
                if (tvTabOneRedCount != null) {
                    tvTabOneRedCount.setText(text);
                }
                break;
            case 2:
                if (tvTabTwoRedCount != null) {
                    tvTabTwoRedCount.setText(text);
                }
                break;
            case 3:
                if (tvTabThreeRedCount != null) {
                    this.tvTabThreeRedCount.setText(text);
                }
                break;
            case 4:
                if (tvTabFourRedCount != null) {
                    this.tvTabFourRedCount.setText(text);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Tab 2 has no red dot view, so index 2 falls to default and nothing changes.
     */
    public void setTabRedDotVisibility(int index, int visibility) {
        switch (index) {
            case 0:
                if (vTabZeroRedDot != null) {
                    vTabZeroRedDot.setVisibility(visibility);
                }
                break;
            case 1:
                if (vTabOneRedDot != null) {
                    vTabOneRedDot.setVisibility(visibility);
                }
                break;
            case 3:
                if (vTabThreeRedDot != null) {
                    vTabThreeRedDot.setVisibility(visibility);
                }
                break;
            case 4:
                if (vTabFourRedDot != null) {
                    vTabFourRedDot.setVisibility(visibility);
                }
                break;

            default:
                break;
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /**
     * Reports whether tab 3 shows either its count badge or its dot. The views must still be
     * bound, because there is no null check here.
     */
    public boolean isTabAttentionHasHint() {
        boolean result = false;
        if (tvTabThreeRedCount.getVisibility() == View.VISIBLE || vTabThreeRedDot.getVisibility() == View.VISIBLE) {
            result = true;
        }
        return result;
    }

    /**
     * Same test as isTabAttentionHasHint, applied to tab 0's badge and dot.
     */
    public boolean isTabRecHasHint() {
        boolean result = false;
        if (tvTabZeroRedCount.getVisibility() == View.VISIBLE || vTabZeroRedDot.getVisibility() == View.VISIBLE) {
            result = true;
        }
        return result;
    }

    /**
     * Same test applied to tab 1's badge and dot.
     */
    public boolean isTabNearbyHasHint() {
        boolean result = false;
        if (tvTabOneRedCount.getVisibility() == View.VISIBLE || vTabOneRedDot.getVisibility() == View.VISIBLE) {
            result = true;
        }
        return result;
    }

    /**
     * Target of the five container click bindings; converts the clicked container's id into a tab
     * index 0..4.
     */
    @OnClick({R.id.rl_tab_zero, R.id.rl_tab_one, R.id.rl_tab_three, R.id.rl_tab_four, R.id.rl_tab_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_tab_zero:
                onTabClick(0);
                break;
            case R.id.rl_tab_one:
                onTabClick(1);
                break;
            case R.id.rl_tab_two:
                onTabClick(2);
                break;
            case R.id.rl_tab_three:
                onTabClick(3);
                break;
            case R.id.rl_tab_four:
                onTabClick(4);
                break;
            default:
                break;
        }

    }

    /**
     * Suppose the current tab is 2. A click on 2 with a double-click listener set calls
     * onItemDoubleClick(2) and changes nothing. A click on 4 stores 4, calls onItemClick(4) and
     * then highlights tab 4. With no double-click listener, a click on the current tab takes the
     * else branch and re-notifies onItemClick.
     */
    private void onTabClick(int index) {
        if (onTabItemClickListener != null) {
            if(mCurrentTab == index && onTabDoubleClickListener != null){//重复点击
                onTabDoubleClickListener.onItemDoubleClick(mCurrentTab);
            }else{
                this.mCurrentTab = index;
                // The listener runs before updateTabView. getCurrentTab already returns the new
                // index here, while the old tab is still highlighted.
                onTabItemClickListener.onItemClick(mCurrentTab);

                updateTabView(mCurrentTab);
            }
        }
    }

    public interface OnTabItemClickListener {
        void onItemClick(int index);
    }

    public interface OnTabDoubleClickListener {
        void onItemDoubleClick(int index);
    }

    /**
     * Applies the five labels in tab order only when exactly five strings are given; any other
     * length is ignored. A null array throws.
     */
    public void setbottomBarTex(String[] tex){
        if(tex.length==5){
            tvTabZero.setText(tex[0]);
            tvTabOne.setText(tex[1]);
            tvTabTwo.setText(tex[2]);
            tvTabThree.setText(tex[3]);
            tvTabFour.setText(tex[4]);
        }
    }
}
