/*
 * Binds the views of the pay-for-program layout onto PayForProgramAtOnceActivity's fields and
 * routes clicks on thirteen of them to the activity's single onViewClicked handler. The
 * constructor looks up each id under the given root, checks its type and stores it. Views that
 * take clicks are also kept in private fields here, so that unbind can detach their listeners.
 * unbind clears every field on the activity and on this object, after which the binding cannot be
 * used again.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class PayForProgramAtOnceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private PayForProgramAtOnceActivity target;

  /**
   * Each of these holds a view that was given a click listener, kept only so that unbind can
   * remove that listener later.
   */
  private View imgBannerView;
  private View relRecommendChooseView;
  private View etOtherMoneyView;
  private View llOtherMoneyyView;
  private View llAlipayView;
  private View llWxpayView;
  private View llChooseWayView;
  private View tvSurepayView;
  private View tvPaySumView;
  private View llSurePayView;
  private View relSurePayView;
  private View tvPayTagView;
  private View tvServiceAgreementView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required lookups fail.
   */
  @UiThread
  public PayForProgramAtOnceActivity_ViewBinding(PayForProgramAtOnceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayForProgramAtOnceActivity_ViewBinding(final PayForProgramAtOnceActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast to the field's type, saved
    // in its private field, then wired to a listener.
    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent under the root or the
    // view there has a different type.
    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.img_banner, "field 'imgBanner' and method 'onViewClicked'");
    target.imgBanner = Utils.castView(view, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    imgBannerView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a rapid
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with itself as the argument, so the activity
        // tells them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvPayinfoTop = Utils.findRequiredViewAsType(source, R.id.tv_payinfo_top, "field 'tvPayinfoTop'", TextView.class);
    target.imgRecommend = Utils.findRequiredViewAsType(source, R.id.img_recommend, "field 'imgRecommend'", ImageView.class);
    target.imgVoalChecked = Utils.findRequiredViewAsType(source, R.id.img_voal_checked, "field 'imgVoalChecked'", ImageView.class);
    target.tvChooseTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_title, "field 'tvChooseTitle'", TextView.class);
    target.tvChooseMoney = Utils.findRequiredViewAsType(source, R.id.tv_choose_money, "field 'tvChooseMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_recommend_choose, "field 'relRecommendChoose' and method 'onViewClicked'");
    target.relRecommendChoose = Utils.castView(view, R.id.rel_recommend_choose, "field 'relRecommendChoose'", RelativeLayout.class);
    relRecommendChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount input also gets a click listener, so tapping it goes through onViewClicked like
    // the buttons do.
    view = Utils.findRequiredView(source, R.id.et_other_money, "field 'etOtherMoney' and method 'onViewClicked'");
    target.etOtherMoney = Utils.castView(view, R.id.et_other_money, "field 'etOtherMoney'", EditText.class);
    etOtherMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other_moneyy, "field 'llOtherMoneyy' and method 'onViewClicked'");
    target.llOtherMoneyy = Utils.castView(view, R.id.ll_other_moneyy, "field 'llOtherMoneyy'", LinearLayout.class);
    llOtherMoneyyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view class at this id is accepted.
    target.viewGrey = Utils.findRequiredView(source, R.id.view_grey, "field 'viewGrey'");
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wxpay, "field 'llWxpay' and method 'onViewClicked'");
    target.llWxpay = Utils.castView(view, R.id.ll_wxpay, "field 'llWxpay'", LinearLayout.class);
    llWxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_way, "field 'llChooseWay' and method 'onViewClicked'");
    target.llChooseWay = Utils.castView(view, R.id.ll_choose_way, "field 'llChooseWay'", LinearLayout.class);
    llChooseWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here up to the next clickable one are bound for access only and get no
    // listener.
    target.relChooseMoney = Utils.findRequiredViewAsType(source, R.id.rel_choose_money, "field 'relChooseMoney'", RelativeLayout.class);
    target.tvRemarksTop = Utils.findRequiredViewAsType(source, R.id.tv_remarks_top, "field 'tvRemarksTop'", TextView.class);
    // Typed as TextInputEditText, so the layout must use that class or a subclass at this id.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextInputEditText.class);
    target.rvUploadImage = Utils.findRequiredViewAsType(source, R.id.rv_upload_image, "field 'rvUploadImage'", RecyclerView.class);
    target.relImages = Utils.findRequiredViewAsType(source, R.id.rel_images, "field 'relImages'", RelativeLayout.class);
    target.tvSumtex = Utils.findRequiredViewAsType(source, R.id.tv_sumtex, "field 'tvSumtex'", TextView.class);
    target.relContent = Utils.findRequiredViewAsType(source, R.id.rel_content, "field 'relContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_surepay, "field 'tvSurepay' and method 'onViewClicked'");
    target.tvSurepay = Utils.castView(view, R.id.tv_surepay, "field 'tvSurepay'", TextView.class);
    tvSurepayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paySum, "field 'tvPaySum' and method 'onViewClicked'");
    target.tvPaySum = Utils.castView(view, R.id.tv_paySum, "field 'tvPaySum'", TextView.class);
    tvPaySumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_surePay, "field 'llSurePay' and method 'onViewClicked'");
    target.llSurePay = Utils.castView(view, R.id.ll_surePay, "field 'llSurePay'", LinearLayout.class);
    llSurePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two selection images are bound without listeners; the payment-method clicks arrive
    // through llAlipay and llWxpay instead.
    target.imgSelAli = Utils.findRequiredViewAsType(source, R.id.img_sel_ali, "field 'imgSelAli'", ImageView.class);
    target.imgSelWx = Utils.findRequiredViewAsType(source, R.id.img_sel_wx, "field 'imgSelWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_sure_pay, "field 'relSurePay' and method 'onViewClicked'");
    target.relSurePay = Utils.castView(view, R.id.rel_sure_pay, "field 'relSurePay'", RelativeLayout.class);
    relSurePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allPay = Utils.findRequiredViewAsType(source, R.id.all_pay, "field 'allPay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_payTag, "field 'tvPayTag' and method 'onViewClicked'");
    target.tvPayTag = Utils.castView(view, R.id.tv_payTag, "field 'tvPayTag'", TextView.class);
    tvPayTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "field 'tvServiceAgreement' and method 'onViewClicked'");
    target.tvServiceAgreement = Utils.castView(view, R.id.tv_service_agreement, "field 'tvServiceAgreement'", TextView.class);
    tvServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two fields use an m prefix but are bound the same way, without listeners.
    target.mTvTempConfirm = Utils.findRequiredViewAsType(source, R.id.tv_temp_confirm, "field 'mTvTempConfirm'", TextView.class);
    target.mLlServiceAgreement = Utils.findRequiredViewAsType(source, R.id.ll_service_agreement, "field 'mLlServiceAgreement'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so that this.target can be cleared before the activity's fields are
    // reset.
    PayForProgramAtOnceActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view references lets the view tree be collected even while the
    // activity object stays alive.
    target.topOrgBar = null;
    target.imgBanner = null;
    target.tvPayinfoTop = null;
    target.imgRecommend = null;
    target.imgVoalChecked = null;
    target.tvChooseTitle = null;
    target.tvChooseMoney = null;
    target.relRecommendChoose = null;
    target.etOtherMoney = null;
    target.llOtherMoneyy = null;
    target.viewGrey = null;
    target.llAlipay = null;
    target.llWxpay = null;
    target.llChooseWay = null;
    target.relChooseMoney = null;
    target.tvRemarksTop = null;
    target.etContent = null;
    target.rvUploadImage = null;
    target.relImages = null;
    target.tvSumtex = null;
    target.relContent = null;
    target.tvSurepay = null;
    target.tvPaySum = null;
    target.llSurePay = null;
    target.imgSelAli = null;
    target.imgSelWx = null;
    target.relSurePay = null;
    target.allPay = null;
    target.tvPayTag = null;
    target.relBottom = null;
    target.tvServiceAgreement = null;
    target.mTvTempConfirm = null;
    target.mLlServiceAgreement = null;

    // Each listener captures the activity, so removing it breaks the path from the views back to
    // the activity; the saved field is then cleared as well.
    imgBannerView.setOnClickListener(null);
    imgBannerView = null;
    relRecommendChooseView.setOnClickListener(null);
    relRecommendChooseView = null;
    etOtherMoneyView.setOnClickListener(null);
    etOtherMoneyView = null;
    llOtherMoneyyView.setOnClickListener(null);
    llOtherMoneyyView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llWxpayView.setOnClickListener(null);
    llWxpayView = null;
    llChooseWayView.setOnClickListener(null);
    llChooseWayView = null;
    tvSurepayView.setOnClickListener(null);
    tvSurepayView = null;
    tvPaySumView.setOnClickListener(null);
    tvPaySumView = null;
    llSurePayView.setOnClickListener(null);
    llSurePayView = null;
    relSurePayView.setOnClickListener(null);
    relSurePayView = null;
    tvPayTagView.setOnClickListener(null);
    tvPayTagView = null;
    tvServiceAgreementView.setOnClickListener(null);
    tvServiceAgreementView = null;
  }
}
