/*
 * Makes RecyclerView smooth scrolls move at a fixed speed per pixel that depends on screen
 * density, by handing startSmoothScroll a LinearSmoothScroller whose speed calculation is
 * replaced.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * 自定义平滑滚动速度的 LinearLayoutManager
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {

    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            // Example: at densityDpi 480 this gives 250 / 480, about 0.52 ms per pixel, so a 1000
            // px scroll takes about 520 ms.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                //返回滑动一个pixel需要多少毫秒
                return 250f / displayMetrics.densityDpi; // 越小越快
            }

        };
        // The target must be set before startSmoothScroll, which runs the scroller toward it.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
