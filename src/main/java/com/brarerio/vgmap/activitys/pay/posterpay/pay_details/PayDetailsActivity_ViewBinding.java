/*
 * Wires PayDetailsActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It also attaches one debounced click handler to each of the
 * cancel, continue and go-to-pay buttons, and resolves three colours into int fields. All three
 * buttons call the same target.onViewClicked, so that method has to tell them apart by the view it
 * receives. The button views are also kept here so unbind can detach their listeners. unbind
 * clears the activity's fields and these views, and a second call throws because target is already
 * null.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.pay_details;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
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
import com.brarerio.vgmap.weigets.TopBar;

/**
 * Binds the views, click handlers and colours of PayDetailsActivity; unbind() may run only once.
 */
public class PayDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check at the top of unbind relies on this to reject a second call.
     */
    private PayDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener; the activity's own tvCancelpay field is
     * cleared separately.
     */
    private View view_tv_cancelpay;

    private View view_tv_continuepay;

    private View view_tv_goto_pay;

    @UiThread
    public PayDetailsActivity_ViewBinding(PayDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayDetailsActivity_ViewBinding(final PayDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws an IllegalStateException naming the field when the id
        // is absent from source or the view has another type. A layout change that drops or
        // retypes one of these ids therefore fails here at bind time, not later with a null.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        target.tvQuota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tvQuota'", TextView.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.llPayWay = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'llPayWay'", LinearLayout.class);
        target.tvFlowNumber = Utils.findRequiredViewAsType(source, R.id.tv_flow_number, "field 'tvFlowNumber'", TextView.class);
        target.tvPayMan = Utils.findRequiredViewAsType(source, R.id.tv_pay_man, "field 'tvPayMan'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
        target.mImgRed = Utils.findRequiredViewAsType(source, R.id.img_red, "field 'mImgRed'", ImageView.class);
        target.tvCreateTimes = Utils.findRequiredViewAsType(source, R.id.tv_create_times, "field 'tvCreateTimes'", TextView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
        target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
        target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
        target.mLlBottomPay = Utils.findRequiredViewAsType(source, R.id.ll_bottom_pay, "field 'mLlBottomPay'", LinearLayout.class);
        target.rvRemarksImage = Utils.findRequiredViewAsType(source, R.id.rv_remarks_image, "field 'rvRemarksImage'", RecyclerView.class);
        target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
        target.relWaitPay = Utils.findRequiredViewAsType(source, R.id.rel_wait_pay, "field 'relWaitPay'", RelativeLayout.class);
        target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tvPayMode'", TextView.class);
        target.llPayOrNot = Utils.findRequiredViewAsType(source, R.id.ll_pay_or_not, "field 'llPayOrNot'", LinearLayout.class);
        // rlRefresh is bound as a LinearLayout despite its prefix; the cast follows the declared
        // class, so the view under rl_refresh must be a LinearLayout.
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
        // Found untyped first so the same instance can be cast into the field, remembered for
        // unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_cancelpay, "field 'tvCancelpay' and method 'onViewClicked'");
        target.tvCancelpay = Utils.castView(view, R.id.tv_cancelpay, "field 'tvCancelpay'", TextView.class);
        view_tv_cancelpay = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_continuepay, "field 'tvContinuepay' and method 'onViewClicked'");
        target.tvContinuepay = Utils.castView(view, R.id.tv_continuepay, "field 'tvContinuepay'", TextView.class);
        view_tv_continuepay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goto_pay, "field 'mTvGotoPay' and method 'onViewClicked'");
        target.mTvGotoPay = Utils.castView(view, R.id.tv_goto_pay, "field 'mTvGotoPay'", TextView.class);
        view_tv_goto_pay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Colours are resolved once at bind time from the source's context, so the fields hold
        // final colour ints rather than resource ids.
        Context context = source.getContext();
        target.toBePaid = ContextCompat.getColor(context, R.color.to_be_paid);
        target.paidIsCancled = ContextCompat.getColor(context, R.color.color_100);
        target.successPaid = ContextCompat.getColor(context, R.color.success_paid);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayDetailsActivity target = this.target;
        // Clearing target before the fields means a repeated unbind fails here instead of working
        // on already released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the binding no longer ties the activity to its views once unbound.
        target.topBar = null;
        target.tvOrgName = null;
        target.tvQuota = null;
        target.tvPayStatus = null;
        target.tvPayTime = null;
        target.llPayWay = null;
        target.tvFlowNumber = null;
        target.tvPayMan = null;
        target.tvPayType = null;
        target.tvRemarks = null;
        target.mImgRed = null;
        target.tvCreateTimes = null;
        target.tvHour = null;
        target.tvMinutes = null;
        target.tvSeconds = null;
        target.mLlBottomPay = null;
        target.mTvGotoPay = null;
        target.rvRemarksImage = null;
        target.mTvPrompt = null;
        target.relWaitPay = null;
        target.tvPayMode = null;
        target.llPayOrNot = null;
        target.rlRefresh = null;
        target.tvCancelpay = null;
        target.tvContinuepay = null;

        // Listeners are removed before the references are dropped; each anonymous listener
        // captures target, so leaving them set would keep the activity reachable from the views.
        view_tv_cancelpay.setOnClickListener(null);
        view_tv_cancelpay = null;
        view_tv_continuepay.setOnClickListener(null);
        view_tv_continuepay = null;
        view_tv_goto_pay.setOnClickListener(null);
        view_tv_goto_pay = null;
    }
}
