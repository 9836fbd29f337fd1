/*
 * Links SmsOrPosterPayActivity's eight annotated view fields to views in its layout. Clicks on the
 * four clickable entries (the free poster image and the charge poster, SMS and small-app rows) all
 * go to the single onViewClicked(View) method, which switches on the view id. The one-argument
 * constructor searches the activity window's decor view. unbind nulls all eight fields, then
 * removes the four listeners. Every lookup is required and throws if the id is missing or the view
 * has another type.
 */
package com.brarerio.vgmap.activitys.pay.smspay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class SmsOrPosterPayActivity_ViewBinding implements Unbinder{

    private SmsOrPosterPayActivity target;

    /**
     * Each clickable view is also held here, separately from the activity field, so unbind can
     * still reach it to remove its listener after the activity fields are nulled.
     */
    private View imgFreePosterView;

    private View relChargePosterView;

    private View relSmsPayView;

    private View relSmallappPayView;

    @UiThread
    public SmsOrPosterPayActivity_ViewBinding(SmsOrPosterPayActivity target) {
        // Searches the decor view, so the activity's content layout must already be set; otherwise
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmsOrPosterPayActivity_ViewBinding(final SmsOrPosterPayActivity target, View source) {
        this.target = target;

        target.mTvChargePoster = Utils.findRequiredViewAsType(source, R.id.tv_charge_poster, "field 'mTvChargePoster'", TextView.class);
        // findRequiredView throws IllegalStateException naming the field and method if the id is
        // absent. castView throws if the view is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.img_free_poster, "field 'mImgFreePoster' and method 'onViewClicked'");
        target.mImgFreePoster = Utils.castView(view, R.id.img_free_poster, "field 'mImgFreePoster'", ImageView.class);
        this.imgFreePosterView = view;
        // arg0 is the tapped view, which lets onViewClicked tell the four entries apart by id.
        // Rapid repeat clicks are dropped, so a double tap does not open the target screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        // The local view variable is reused for each clickable entry, and its value is saved to
        // the matching field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.rel_charge_poster, "field 'mRelChargePoster' and method 'onViewClicked'");
        target.mRelChargePoster = Utils.castView(view, R.id.rel_charge_poster, "field 'mRelChargePoster'", RelativeLayout.class);
        this.relChargePosterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        target.mTvSmsCharge = Utils.findRequiredViewAsType(source, R.id.tv_sms_charge, "field 'mTvSmsCharge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_sms_pay, "field 'mRelSmsPay' and method 'onViewClicked'");
        target.mRelSmsPay = Utils.castView(view, R.id.rel_sms_pay, "field 'mRelSmsPay'", RelativeLayout.class);
        this.relSmsPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        target.mTvSmallappCharge = Utils.findRequiredViewAsType(source, R.id.tv_smallapp_charge, "field 'mTvSmallappCharge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_smallapp_pay, "field 'mRelSmallappPay' and method 'onViewClicked'");
        target.mRelSmallappPay = Utils.castView(view, R.id.rel_smallapp_pay, "field 'mRelSmallappPay'", RelativeLayout.class);
        this.relSmallappPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        // No listener is attached to topBar here; its back icon gets its listener in the
        // activity's initViews3.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmsOrPosterPayActivity target = this.target;
        // Guards against a second unbind, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvChargePoster = null;
        target.mImgFreePoster = null;
        target.mRelChargePoster = null;
        target.mTvSmsCharge = null;
        target.mRelSmsPay = null;
        target.mTvSmallappCharge = null;
        target.mRelSmallappPay = null;
        target.topBar = null;

        // Listeners are removed as well as references dropped, because each anonymous listener
        // holds the activity, and a view that outlives the binding would otherwise keep it
        // reachable.
        imgFreePosterView.setOnClickListener(null);
        imgFreePosterView = null;
        relChargePosterView.setOnClickListener(null);
        relChargePosterView = null;
        relSmsPayView.setOnClickListener(null);
        relSmsPayView = null;
        relSmallappPayView.setOnClickListener(null);
        relSmallappPayView = null;
    }
}
