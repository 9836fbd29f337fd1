/*
 * Butter Knife binding for the activity above. The constructor finds each view by id under a root
 * view, casts it to the field type and assigns it to the activity's fields. It also routes clicks
 * on the three header cells to onViewClicked and reads the two colour resources. unbind reverses
 * this by clearing the fields and detaching the click listeners. The constructor has to run on the
 * UI thread after the layout is in place, and unbind works only once per binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_class_ship;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;

public class OrgClassOrShipActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as cleared, so a
     * second unbind throws.
     */
    private OrgClassOrShipActivity target;

    /**
     * These three fields keep the click-wired views only so that unbind can remove their
     * listeners.
     */
    private View view2131297981;
    private View view2131297982;
    private View view2131298062;

    @UiThread
    public OrgClassOrShipActivity_ViewBinding(OrgClassOrShipActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrgClassOrShipActivity_ViewBinding(final OrgClassOrShipActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error so the failing binding can be found.
        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
        target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", SelectedOrgTopBar.class);
        target.mTvClassPay = Utils.findRequiredViewAsType(source, R.id.tv_class_pay, "field 'mTvClassPay'", TextView.class);
        target.mTvClasspayCount = Utils.findRequiredViewAsType(source, R.id.tv_classpay_count, "field 'mTvClasspayCount'", TextView.class);
        target.mTvClassPayPoint = Utils.findRequiredViewAsType(source, R.id.tv_classPay_point, "field 'mTvClassPayPoint'", TextView.class);
        target.mTvClassPayRedNum = Utils.findRequiredViewAsType(source, R.id.tv_classPay_red_num, "field 'mTvClassPayRedNum'", TextView.class);
        target.mViewClassPay = Utils.findRequiredView(source, R.id.view_classPay, "field 'mViewClassPay'");
        // The view is looked up once as a plain View and then cast, so the same instance becomes
        // the field and the click source. Its error text names both the field and the handler
        // method.
        view = Utils.findRequiredView(source, R.id.rel_classPay, "field 'mRelClassPay' and method 'onViewClicked'");
        target.mRelClassPay = Utils.castView(view, R.id.rel_classPay, "field 'mRelClassPay'", RelativeLayout.class);
        view2131297981 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession after one is
        // handled. It passes the clicked view on, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvClassWait = Utils.findRequiredViewAsType(source, R.id.tv_classWait, "field 'mTvClassWait'", TextView.class);
        target.mTvClassWaitCount = Utils.findRequiredViewAsType(source, R.id.tv_classWait_count, "field 'mTvClassWaitCount'", TextView.class);
        target.mTvClassWaitPoint = Utils.findRequiredViewAsType(source, R.id.tv_classWait_point, "field 'mTvClassWaitPoint'", TextView.class);
        target.mTvClassWaitredNum = Utils.findRequiredViewAsType(source, R.id.tv_classWaitred_num, "field 'mTvClassWaitredNum'", TextView.class);
        target.mViewClassWait = Utils.findRequiredView(source, R.id.view_classWait, "field 'mViewClassWait'");
        view = Utils.findRequiredView(source, R.id.rel_classWait, "field 'mRelClassWait' and method 'onViewClicked'");
        target.mRelClassWait = Utils.castView(view, R.id.rel_classWait, "field 'mRelClassWait'", RelativeLayout.class);
        view2131297982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvShipBuy = Utils.findRequiredViewAsType(source, R.id.tv_shipBuy, "field 'mTvShipBuy'", TextView.class);
        target.mTvShipBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_shipBuy_count, "field 'mTvShipBuyCount'", TextView.class);
        target.mTvShipBuyPoint = Utils.findRequiredViewAsType(source, R.id.tv_shipBuy_point, "field 'mTvShipBuyPoint'", TextView.class);
        target.mTvShipBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_shipBuy_num, "field 'mTvShipBuyNum'", TextView.class);
        target.mViewShipBuy = Utils.findRequiredView(source, R.id.view_shipBuy, "field 'mViewShipBuy'");
        view = Utils.findRequiredView(source, R.id.rel_shipBuy, "field 'mRelShipBuy' and method 'onViewClicked'");
        target.mRelShipBuy = Utils.castView(view, R.id.rel_shipBuy, "field 'mRelShipBuy'", RelativeLayout.class);
        view2131298062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // Each array is built in the id order of its @BindViews list, which gives the page index
        // order. tv_class_pay is also looked up for mTvClassPay, so fansTitle[0] and mTvClassPay
        // can hold the same instance, and so can tv_shipBuy with fansTitle[2] and mTvShipBuy.
        target.fansTitle = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.tv_class_pay, "field 'fansTitle'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_class_wait, "field 'fansTitle'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_shipBuy, "field 'fansTitle'", TextView.class));
        target.line = Utils.arrayOf(
                Utils.findRequiredView(source, R.id.view_class_pay, "field 'line'"),
                Utils.findRequiredView(source, R.id.view_class_wait, "field 'line'"),
                Utils.findRequiredView(source, R.id.view_shipBuy, "field 'line'"));
        target.redPoint = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.tv_classPay_red_num, "field 'redPoint'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_classWaitred_num, "field 'redPoint'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_shipBuy_num, "field 'redPoint'", TextView.class));
        target.countViews = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.tv_classpay_count, "field 'countViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_classWait_count, "field 'countViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_shipBuy_count, "field 'countViews'", TextView.class));

        // The colours are read once at bind time from the root view's context. A later resource or
        // theme change does not update them.
        Context context = source.getContext();
        target.blueColor = ContextCompat.getColor(context, R.color.color_001);
        target.blackColoe = ContextCompat.getColor(context, R.color.weilai_color_005);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and nulled before anything else, so a repeated call finds
        // it null and throws instead of clearing twice.
        OrgClassOrShipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view and array field so the activity no longer holds the views. The two
        // colour fields are ints and keep their values.
        target.mPb = null;
        target.mRlRefresh = null;
        target.mTopBar = null;
        target.mTvClassPay = null;
        target.mTvClasspayCount = null;
        target.mTvClassPayPoint = null;
        target.mTvClassPayRedNum = null;
        target.mViewClassPay = null;
        target.mRelClassPay = null;
        target.mTvClassWait = null;
        target.mTvClassWaitCount = null;
        target.mTvClassWaitPoint = null;
        target.mTvClassWaitredNum = null;
        target.mViewClassWait = null;
        target.mRelClassWait = null;
        target.mTvShipBuy = null;
        target.mTvShipBuyCount = null;
        target.mTvShipBuyPoint = null;
        target.mTvShipBuyNum = null;
        target.mViewShipBuy = null;
        target.mRelShipBuy = null;
        target.mViewPager = null;
        target.fansTitle = null;
        target.line = null;
        target.redPoint = null;
        target.countViews = null;

        // Each listener captures target, so removing it stops the view from holding the activity.
        // The stored view fields are then nulled too.
        view2131297981.setOnClickListener(null);
        view2131297981 = null;
        view2131297982.setOnClickListener(null);
        view2131297982 = null;
        view2131298062.setOnClickListener(null);
        view2131298062 = null;
    }
}
