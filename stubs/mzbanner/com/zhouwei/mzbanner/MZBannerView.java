// Stand-in for MZBanner (com.zhouwei.mzbanner): a RelativeLayout holding a ViewPager whose pages are
// the views that the holders from an MZHolderCreator create and bind, with a row of indicator dots
// at the bottom; when looping is on the pages repeat after the last one. Listeners added with
// addPageChangeListener get the position within the data list.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends RelativeLayout {

    private static final int LOOP_ROUNDS = 500;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private final List<ImageView> mIndicators = new ArrayList<>();
    private final List<ViewPager.OnPageChangeListener> mPageListeners = new ArrayList<>();
    private List<T> mData = new ArrayList<>();
    private MZHolderCreator mCreator;
    private boolean mCanLoop = true;
    /**
     * With both dot drawables left at 0, the dots show no image until setIndicatorRes is called,
     * whereas the library draws its own default dots.
     */
    private int mIndicatorUnselectedRes = 0;
    private int mIndicatorSelectedRes = 0;

    public MZBannerView(Context context) {
        this(context, null);
    }

    /**
     * In this stub the attributes go only to RelativeLayout, whereas the library also reads its
     * own banner attributes here, such as looping and indicator alignment.
     */
    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = dp(10);
        addView(mIndicatorContainer, lp);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(mPageListeners)) {
                    l.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicators(realPosition(position));
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(mPageListeners)) {
                    l.onPageSelected(realPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(mPageListeners)) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private int realPosition(int position) {
        return mData.isEmpty() ? 0 : position % mData.size();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public LinearLayout getIndicatorContainer() {
        return mIndicatorContainer;
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPageListeners.add(listener);
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The dot drawables for the other pages and for the current page. */
    public void setIndicatorRes(int unSelectRes, int selectRes) {
        mIndicatorUnselectedRes = unSelectRes;
        mIndicatorSelectedRes = selectRes;
        updateIndicators(realPosition(mViewPager.getCurrentItem()));
    }

    public void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        if (mViewPager.getAdapter() != null) {
            mViewPager.getAdapter().notifyDataSetChanged();
        }
    }

    /** Shows one page per item; each page's view comes from a new holder of the creator. */
    public void setPages(List<T> data, MZHolderCreator creator) {
        mData = data == null ? new ArrayList<T>() : data;
        mCreator = creator;
        mIndicatorContainer.removeAllViews();
        mIndicators.clear();
        for (int i = 0; i < mData.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mIndicatorContainer.addView(dot, lp);
            mIndicators.add(dot);
        }
        mViewPager.setAdapter(new BannerAdapter());
        updateIndicators(0);
    }

    private void updateIndicators(int current) {
        for (int i = 0; i < mIndicators.size(); i++) {
            int res = i == current ? mIndicatorSelectedRes : mIndicatorUnselectedRes;
            if (res != 0) {
                mIndicators.get(i).setImageResource(res);
            }
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (mCanLoop && mData.size() > 1) {
                return mData.size() * LOOP_ROUNDS;
            }
            return mData.size();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            int real = realPosition(position);
            MZViewHolder<T> holder = mCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), real, mData.get(real));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
