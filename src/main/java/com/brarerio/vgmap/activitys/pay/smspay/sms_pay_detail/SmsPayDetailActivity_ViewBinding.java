/*
 * Binds the views of the SMS pay detail layout to the activity's fields with Butter Knife, wires
 * three clickable text views to the activity's onViewClicked, and resolves three status colours
 * into int fields. The constructor does every lookup in one pass over a given root view. unbind
 * undoes that work by nulling each view field and removing the three click listeners, and it may
 * run only once per binding.
 */
package com.brarerio.vgmap.activitys.pay.smspay.sms_pay_detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * Holds the activity until unbind; setting target to null afterwards is what marks this binding as
 * spent.
 */
public class SmsPayDetailActivity_ViewBinding implements Unbinder {
    private SmsPayDetailActivity target;

    /**
     * Kept apart from the activity's fields so unbind can still reach these views and detach their
     * listeners after the fields are nulled; the same holds for the two fields below.
     */
    private View tvCancelpayView;
    private View tvContinuepayView;
    private View tvGotoPayView;

    @UiThread
    public SmsPayDetailActivity_ViewBinding(SmsPayDetailActivity target) {
        // Looks views up under the window's decor view, so the activity must have set its content
        // view before this runs; otherwise the first required lookup fails and the constructor
        // throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType call throws if the id is absent from source
     * or the found view has another class, so removing or retyping any of these ids in the layout
     * fails at bind time rather than leaving a null field.
     */
    @UiThread
    public SmsPayDetailActivity_ViewBinding(final SmsPayDetailActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        target.tvMeal = Utils.findRequiredViewAsType(source, R.id.tv_meal, "field 'tvMeal'", TextView.class);
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        target.tvPayMan = Utils.findRequiredViewAsType(source, R.id.tv_pay_man, "field 'tvPayMan'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvFlowNumber = Utils.findRequiredViewAsType(source, R.id.tv_flow_number, "field 'tvFlowNumber'", TextView.class);
        // Stored as a plain View with no cast, so any view class is accepted for this id.
        target.viewNothing = Utils.findRequiredView(source, R.id.view_nothing, "field 'viewNothing'");
        // This local is reused for each clickable view: the view is found once, cast into the
        // typed field, remembered for unbind, and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancelpay, "field 'tvCancelpay' and method 'onViewClicked'");
        target.tvCancelpay = Utils.castView(view, R.id.tv_cancelpay, "field 'tvCancelpay'", TextView.class);
        tvCancelpayView = view;
        // The debouncing listener ignores a second tap that arrives before the first has been
        // handled. The anonymous class captures the final target, which is why unbind has to
        // remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // All three clickable views call the same onViewClicked and pass the clicked view, so the
        // activity must tell them apart itself.
        view = Utils.findRequiredView(source, R.id.tv_continuepay, "field 'tvContinuepay' and method 'onViewClicked'");
        target.tvContinuepay = Utils.castView(view, R.id.tv_continuepay, "field 'tvContinuepay'", TextView.class);
        tvContinuepayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llPayOrNot = Utils.findRequiredViewAsType(source, R.id.ll_pay_or_not, "field 'llPayOrNot'", LinearLayout.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
        target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
        target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
        target.relWaitPay = Utils.findRequiredViewAsType(source, R.id.rel_wait_pay, "field 'relWaitPay'", RelativeLayout.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
        target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
        target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
        target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
        target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
        target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
        target.llTextview10 = Utils.findRequiredViewAsType(source, R.id.ll_textview10, "field 'llTextview10'", LinearLayout.class);
        target.mLlSmspayWay = Utils.findRequiredViewAsType(source, R.id.ll_smspay_way, "field 'mLlSmspayWay'", LinearLayout.class);
        target.mImgRed = Utils.findRequiredViewAsType(source, R.id.img_red, "field 'mImgRed'", ImageView.class);
        target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
        // Same pattern as the two views above; the field name differs from the stored view name,
        // but both point at the same view.
        view = Utils.findRequiredView(source, R.id.tv_goto_pay, "field 'mTvGotoPay' and method 'onViewClicked'");
        target.mTvGotoPay = Utils.castView(view, R.id.tv_goto_pay, "field 'mTvGotoPay'", TextView.class);
        tvGotoPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlBottomPay = Utils.findRequiredViewAsType(source, R.id.ll_bottom_pay, "field 'mLlBottomPay'", LinearLayout.class);
        target.mTvTextview10 = Utils.findRequiredViewAsType(source, R.id.tv_textview10, "field 'mTvTextview10'", TextView.class);

        // Colours are resolved through ContextCompat from the root view's context, so these fields
        // hold ARGB ints rather than resource ids.
        Context context = source.getContext();
        target.successPaid = ContextCompat.getColor(context, R.color.success_paid);
        target.canclePaid = ContextCompat.getColor(context, R.color.color_100);
        target.toBePaid = ContextCompat.getColor(context, R.color.to_be_paid);
    }

    /**
     * Subclasses that override unbind must call this implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        SmsPayDetailActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above already rejects any later call
        // even if a step below throws.
        this.target = null;

        target.topBar = null;
        target.pb = null;
        target.rlRefresh = null;
        target.tvMoney = null;
        target.tvPayStatus = null;
        target.tvMeal = null;
        target.tvOrgName = null;
        target.tvPayMan = null;
        target.tvPayType = null;
        target.tvTime = null;
        target.tvFlowNumber = null;
        target.viewNothing = null;
        target.tvCancelpay = null;
        target.tvContinuepay = null;
        target.llPayOrNot = null;
        target.tvHour = null;
        target.tvMinutes = null;
        target.tvSeconds = null;
        target.relWaitPay = null;
        target.textView3 = null;
        target.textView7 = null;
        target.textView8 = null;
        target.textView6 = null;
        target.textView9 = null;
        target.textView5 = null;
        target.textView4 = null;
        target.llTextview10 = null;
        target.mLlSmspayWay = null;
        target.mImgRed = null;
        target.mTvPrompt = null;
        target.mTvGotoPay = null;
        target.mLlBottomPay = null;
        target.mTvTextview10 = null;

        // Listeners are removed through the kept references because the activity's own fields are
        // null by now; without this step each view would keep a listener that still holds the
        // activity.
        tvCancelpayView.setOnClickListener(null);
        tvCancelpayView = null;
        tvContinuepayView.setOnClickListener(null);
        tvContinuepayView = null;
        tvGotoPayView.setOnClickListener(null);
        tvGotoPayView = null;
    }
}
