/*
 * Serves a fixed list of prebuilt views as ViewPager pages. A page's view is added to the
 * container when the pager needs it and removed when the pager drops it.
 */
package com.brarerio.vgmap.activitys.photo_browser.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 全屏浏览的分页适配器：每页是列表中对应位置已建好的 View（图片或视频页）
 */
public class PhotoViewPagerAdapter extends PagerAdapter {

    private List<View> mViewList;

    public PhotoViewPagerAdapter(List<View> viewList) {
        mViewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager never asks instantiateItem for a page.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity match works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * 第 position 页的 View
     */
    public View getPrimaryItem(int position) {
        // No bounds check; position must be below getCount().
        return mViewList.get(position);
    }
}
