/*
 * Fills the detail activity's annotated view fields from its layout, resolves its three colours,
 * and clears the fields again on unbind. The two-argument constructor looks up each required view
 * under the given root and uses the description string to report a missing or mistyped view. The
 * pay button also gets a click listener that calls onViewClicked. unbind nulls the view fields and
 * detaches that listener, and it may run only once because target doubles as the bound flag.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.history_paydetail;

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

public class HistoryPayForSmallAppDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already cleared.
   */
  private HistoryPayForSmallAppDetailActivity target;

  /**
   * Kept separately so that unbind can remove the click listener after the target's fields are
   * gone.
   */
  private View tvGotoPayView;

  @UiThread
  public HistoryPayForSmallAppDetailActivity_ViewBinding(HistoryPayForSmallAppDetailActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryPayForSmallAppDetailActivity_ViewBinding(final HistoryPayForSmallAppDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
    target.tvTopPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_topPayStatus, "field 'tvTopPayStatus'", TextView.class);
    target.tvPaySum = Utils.findRequiredViewAsType(source, R.id.tv_paySum, "field 'tvPaySum'", TextView.class);
    target.tvGreyPayStaatus = Utils.findRequiredViewAsType(source, R.id.tv_grey_payStaatus, "field 'tvGreyPayStaatus'", TextView.class);
    target.llPayStatus = Utils.findRequiredViewAsType(source, R.id.ll_payStatus, "field 'llPayStatus'", RelativeLayout.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_payWay, "field 'tvPayWay'", TextView.class);
    target.llPayWay = Utils.findRequiredViewAsType(source, R.id.ll_payWay, "field 'llPayWay'", RelativeLayout.class);
    target.tvPayUser = Utils.findRequiredViewAsType(source, R.id.tv_payUser, "field 'tvPayUser'", TextView.class);
    target.llPayUser = Utils.findRequiredViewAsType(source, R.id.ll_payUser, "field 'llPayUser'", RelativeLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tvPayTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_payTime, "field 'llPayTime'", RelativeLayout.class);
    target.tvPayWaterPoint = Utils.findRequiredViewAsType(source, R.id.tv_payWaterPoint, "field 'tvPayWaterPoint'", TextView.class);
    target.llPayWaterPoint = Utils.findRequiredViewAsType(source, R.id.ll_payWaterPoint, "field 'llPayWaterPoint'", RelativeLayout.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.rvRemarksImage = Utils.findRequiredViewAsType(source, R.id.rv_remarks_image, "field 'rvRemarksImage'", RecyclerView.class);
    target.imgRed = Utils.findRequiredViewAsType(source, R.id.img_red, "field 'imgRed'", ImageView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    // Fetched as a plain View first, so the same object can be cast for the field, kept for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_goto_pay, "field 'tvGotoPay' and method 'onViewClicked'");
    target.tvGotoPay = Utils.castView(view, R.id.tv_goto_pay, "field 'tvGotoPay'", TextView.class);
    tvGotoPayView = view;
    // ButterKnife's debouncing listener ignores further clicks until its reset has been posted to
    // the main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llBottomPay = Utils.findRequiredViewAsType(source, R.id.ll_bottom_pay, "field 'llBottomPay'", LinearLayout.class);

    // Colours are resolved through the root view's context, which matches the bound views.
    Context context = source.getContext();
    target.waitForPay = ContextCompat.getColor(context, R.color.color_006);
    target.successPay = ContextCompat.getColor(context, R.color.green_entrypay);
    target.canclePay = ContextCompat.getColor(context, R.color.cancle_paid);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryPayForSmallAppDetailActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topOrgBar = null;
    target.tvTopPayStatus = null;
    target.tvPaySum = null;
    target.tvGreyPayStaatus = null;
    target.llPayStatus = null;
    target.tvPayWay = null;
    target.llPayWay = null;
    target.tvPayUser = null;
    target.llPayUser = null;
    target.tvPayTime = null;
    target.llPayTime = null;
    target.tvPayWaterPoint = null;
    target.llPayWaterPoint = null;
    target.tvRemarks = null;
    target.rvRemarksImage = null;
    target.imgRed = null;
    target.tvPrompt = null;
    target.tvGotoPay = null;
    target.llBottomPay = null;

    // Detaching the listener drops the view's reference to the activity through the anonymous
    // listener.
    tvGotoPayView.setOnClickListener(null);
    tvGotoPayView = null;
  }
}
