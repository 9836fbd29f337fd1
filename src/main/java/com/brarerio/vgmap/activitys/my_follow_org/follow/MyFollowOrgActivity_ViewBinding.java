/*
 * Binds MyFollowOrgActivity's pager, tab labels, underline views and highlight colour from its
 * layout. It routes clicks on the back icon to back and clicks on the three tab labels to
 * ClickView. Each clicked view is kept in a field so unbind can detach its listener. Unbind then
 * clears the activity's view references, and calling unbind twice throws.
 */
package com.brarerio.vgmap.activitys.my_follow_org.follow;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class MyFollowOrgActivity_ViewBinding implements Unbinder {
    private MyFollowOrgActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View viewImgBack;
    private View viewTvDevelop;
    private View viewTvIntroduce;
    private View viewTvRop;

    @UiThread
    public MyFollowOrgActivity_ViewBinding(MyFollowOrgActivity target) {
        // With no explicit root, the lookups search the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFollowOrgActivity_ViewBinding(final MyFollowOrgActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is absent, or, in the typed form, when the view is of
        // another class. The message names the field or method being bound.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
        viewImgBack = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // re-enabled on the main thread, so a rapid double tap calls back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_develop, "method 'ClickView'");
        viewTvDevelop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_introduce, "method 'ClickView'");
        viewTvIntroduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rop, "method 'ClickView'");
        viewTvRop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ClickView(v);
            }
        });
        // The same label views used for click handling are looked up again here. Their order,
        // develop, introduce, rop, is what onPageSelected indexes by.
        target.navViews = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.tv_develop, "field 'navViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'navViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_rop, "field 'navViews'", TextView.class));
        target.lines = Utils.arrayOf(
                Utils.findRequiredView(source, R.id.line_develop, "field 'lines'"),
                Utils.findRequiredView(source, R.id.line_introduce, "field 'lines'"),
                Utils.findRequiredView(source, R.id.line_rop, "field 'lines'"));
        Context context = source.getContext();
        // Resolved once at bind time from the source view's context. Unbind leaves this int as it
        // is.
        target.selected = ContextCompat.getColor(context, R.color.color_001);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFollowOrgActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.navViews = null;
        target.lines = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call into the activity.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTvDevelop.setOnClickListener(null);
        viewTvDevelop = null;
        viewTvIntroduce.setOnClickListener(null);
        viewTvIntroduce = null;
        viewTvRop.setOnClickListener(null);
        viewTvRop = null;
    }
}
