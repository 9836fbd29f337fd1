/*
 * Connects SmartPosterFragment's bound fields to views found under a root view and sends taps on
 * the write-need image to onViewClicked. The constructor looks up each view by id and fails with a
 * message naming the field when a view is missing or of the wrong type. unbind clears those fields
 * and removes the click listener, and it may run only once per binding.
 */
package com.brarerio.vgmap.activitys.poster_startpic.smart_poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.CustomRecyclerView;
import com.brarerio.vgmap.weigets.CustomScrollView;

public class SmartPosterFragment_ViewBinding implements Unbinder {
    private SmartPosterFragment target;

    /**
     * Keeps the write-need image so unbind can still remove its click listener after the
     * fragment's field has been cleared.
     */
    private View view2131297271;

    @UiThread
    public SmartPosterFragment_ViewBinding(final SmartPosterFragment target, View source) {
        this.target = target;

        View view;
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.inLl = Utils.findRequiredViewAsType(source, R.id.in_ll, "field 'inLl'", LinearLayout.class);
        target.ivLightDots = Utils.findRequiredViewAsType(source, R.id.iv_light_dots, "field 'ivLightDots'", ImageView.class);
        target.rlDots = Utils.findRequiredViewAsType(source, R.id.rl_dots, "field 'rlDots'", RelativeLayout.class);
        target.rvHolidayask = Utils.findRequiredViewAsType(source, R.id.rv_holidayask, "field 'rvHolidayask'", CustomRecyclerView.class);
        target.rvDisplay = Utils.findRequiredViewAsType(source, R.id.rv_display, "field 'rvDisplay'", RecyclerView.class);
        // A plain lookup followed by castView is used because the same view also receives the
        // click listener below.
        view = Utils.findRequiredView(source, R.id.img_write_need, "field 'imgWriteNeed' and method 'onViewClicked'");
        target.imgWriteNeed = Utils.castView(view, R.id.img_write_need, "field 'imgWriteNeed'", ImageView.class);
        view2131297271 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap doesn't start
        // WriteNeedActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvFesSum = Utils.findRequiredViewAsType(source, R.id.tv_fesSum, "field 'mTvFesSum'", TextView.class);
        target.mTvFesPosterSum = Utils.findRequiredViewAsType(source, R.id.tv_fesPoster_sum, "field 'mTvFesPosterSum'", TextView.class);
        target.mTvDisplaysum = Utils.findRequiredViewAsType(source, R.id.tv_displaysum, "field 'mTvDisplaysum'", TextView.class);
        target.mTvDisplayPosterSum = Utils.findRequiredViewAsType(source, R.id.tv_displayPosterSum, "field 'mTvDisplayPosterSum'", TextView.class);
        target.mNestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollview'", CustomScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SmartPosterFragment target = this.target;
        // target is cleared by the first unbind, so a second call fails with IllegalStateException
        // instead of touching the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.inLl = null;
        target.ivLightDots = null;
        target.rlDots = null;
        target.rvHolidayask = null;
        target.rvDisplay = null;
        target.imgWriteNeed = null;
        target.mTvFesSum = null;
        target.mTvFesPosterSum = null;
        target.mTvDisplaysum = null;
        target.mTvDisplayPosterSum = null;
        target.mNestedScrollview = null;

        view2131297271.setOnClickListener(null);
        view2131297271 = null;
    }
}
