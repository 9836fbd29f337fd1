/*
 * Wires SmsRechargeActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields, and routes clicks on eleven of them to the activity's single
 * onViewClicked. It also resolves two colours from resources into int fields on the activity. The
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind clears everything and may run only once per binding.
 */
package com.brarerio.vgmap.activitys.pay.smspay.sms_recharge;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * Construct this once the activity's content view is set, and call unbind once when the views are
 * no longer needed.
 */
public class SmsRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SmsRechargeActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach these views and clear their
   * listeners after those fields are nulled.
   */
  private View relMyorgView;
  private View relFiveStarView;
  private View relNormal100View;
  private View relNormal160View;
  private View relNormal375View;
  private View relNormal700View;
  private View imgZhifuiconView;
  private View linZhifubaoView;
  private View imgWxiconView;
  private View linWeixinView;
  private View tvConfirmView;

  @UiThread
  public SmsRechargeActivity_ViewBinding(SmsRechargeActivity target) {
    // The decor view is the root of the whole window, so every id below must already be in the
    // window's content; a missing id makes the lookup throw instead of leaving the field null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsRechargeActivity_ViewBinding(final SmsRechargeActivity target, View source) {
    this.target = target;

    // One scratch variable serves each clickable view in turn; it is copied to that view's own
    // field before being reused.
    View view;
    // Throws if the id is absent or the view is not a TopBar; the quoted text appears only in that
    // error message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tvMyorgName = Utils.findRequiredViewAsType(source, R.id.tv_myorg_name, "field 'tvMyorgName'", TextView.class);
    target.tvMyorgAddress = Utils.findRequiredViewAsType(source, R.id.tv_myorg_address, "field 'tvMyorgAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_myorg, "field 'relMyorg' and method 'onViewClicked'");
    // findRequiredView and castView are used in two steps here so the view can be type-checked for
    // the field and also given a listener.
    target.relMyorg = Utils.castView(view, R.id.rel_myorg, "field 'relMyorg'", RelativeLayout.class);
    relMyorgView = view;
    // The debouncing listener drops a click that arrives before its re-enable post has run, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same method with itself as v, so onViewClicked must tell
        // them apart by v's id.
        target.onViewClicked(v);
      }
    });
    target.tvFivestart50 = Utils.findRequiredViewAsType(source, R.id.tv_fivestart_50, "field 'tvFivestart50'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_five_star, "field 'relFiveStar' and method 'onViewClicked'");
    target.relFiveStar = Utils.castView(view, R.id.rel_five_star, "field 'relFiveStar'", RelativeLayout.class);
    relFiveStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNormal100 = Utils.findRequiredViewAsType(source, R.id.tv_normal_100, "field 'tvNormal100'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_normal_100, "field 'relNormal100' and method 'onViewClicked'");
    target.relNormal100 = Utils.castView(view, R.id.rel_normal_100, "field 'relNormal100'", RelativeLayout.class);
    relNormal100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNormal160 = Utils.findRequiredViewAsType(source, R.id.tv_normal_160, "field 'tvNormal160'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_normal_160, "field 'relNormal160' and method 'onViewClicked'");
    target.relNormal160 = Utils.castView(view, R.id.rel_normal_160, "field 'relNormal160'", RelativeLayout.class);
    relNormal160View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNormal375 = Utils.findRequiredViewAsType(source, R.id.tv_normal_375, "field 'tvNormal375'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_normal_375, "field 'relNormal375' and method 'onViewClicked'");
    target.relNormal375 = Utils.castView(view, R.id.rel_normal_375, "field 'relNormal375'", RelativeLayout.class);
    relNormal375View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNormal700 = Utils.findRequiredViewAsType(source, R.id.tv_normal_700, "field 'tvNormal700'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_normal_700, "field 'relNormal700' and method 'onViewClicked'");
    target.relNormal700 = Utils.castView(view, R.id.rel_normal_700, "field 'relNormal700'", RelativeLayout.class);
    relNormal700View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The icon and the row at lin_zhifubao each get their own listener, so a tap on either one
    // reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_zhifuicon, "field 'imgZhifuicon' and method 'onViewClicked'");
    target.imgZhifuicon = Utils.castView(view, R.id.img_zhifuicon, "field 'imgZhifuicon'", ImageView.class);
    imgZhifuiconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_zhifubao, "field 'linZhifubao' and method 'onViewClicked'");
    target.linZhifubao = Utils.castView(view, R.id.lin_zhifubao, "field 'linZhifubao'", LinearLayout.class);
    linZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wxicon, "field 'imgWxicon' and method 'onViewClicked'");
    target.imgWxicon = Utils.castView(view, R.id.img_wxicon, "field 'imgWxicon'", ImageView.class);
    imgWxiconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_weixin, "field 'linWeixin' and method 'onViewClicked'");
    target.linWeixin = Utils.castView(view, R.id.lin_weixin, "field 'linWeixin'", LinearLayout.class);
    linWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scroll view, the refresh row, the count text, the more-org image and the progress bar
    // are bound without listeners.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_Confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_Confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.tvLastSmsCount = Utils.findRequiredViewAsType(source, R.id.tv_last_sms_count, "field 'tvLastSmsCount'", TextView.class);
    target.imgToMoreOrg = Utils.findRequiredViewAsType(source, R.id.img_toMoreOrg, "field 'imgToMoreOrg'", ImageView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);

    // The colours are read through the view's context; ContextCompat picks the correct lookup for
    // the device's API level.
    Context context = source.getContext();
    // noV and isV receive resolved ARGB ints, not resource ids, so the activity can pass them
    // straight to colour setters.
    target.noV = ContextCompat.getColor(context, R.color.ensure_color);
    target.isV = ContextCompat.getColor(context, R.color.colorAccent);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsRechargeActivity target = this.target;
    // A second call fails fast because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the clearing below, while the field is
    // marked cleared at once.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so the old views are not
    // kept alive after unbind.
    target.topBar = null;
    target.tvMyorgName = null;
    target.tvMyorgAddress = null;
    target.relMyorg = null;
    target.tvFivestart50 = null;
    target.relFiveStar = null;
    target.tvNormal100 = null;
    target.relNormal100 = null;
    target.tvNormal160 = null;
    target.relNormal160 = null;
    target.tvNormal375 = null;
    target.relNormal375 = null;
    target.tvNormal700 = null;
    target.relNormal700 = null;
    target.imgZhifuicon = null;
    target.linZhifubao = null;
    target.imgWxicon = null;
    target.linWeixin = null;
    target.scrollview = null;
    target.tvConfirm = null;
    target.rlRefresh = null;
    target.tvLastSmsCount = null;
    target.imgToMoreOrg = null;
    target.pb = null;

    // Each anonymous listener captures target, so it is removed before the field is nulled to stop
    // the views from keeping the activity alive.
    relMyorgView.setOnClickListener(null);
    relMyorgView = null;
    relFiveStarView.setOnClickListener(null);
    relFiveStarView = null;
    relNormal100View.setOnClickListener(null);
    relNormal100View = null;
    relNormal160View.setOnClickListener(null);
    relNormal160View = null;
    relNormal375View.setOnClickListener(null);
    relNormal375View = null;
    relNormal700View.setOnClickListener(null);
    relNormal700View = null;
    imgZhifuiconView.setOnClickListener(null);
    imgZhifuiconView = null;
    linZhifubaoView.setOnClickListener(null);
    linZhifubaoView = null;
    imgWxiconView.setOnClickListener(null);
    imgWxiconView = null;
    linWeixinView.setOnClickListener(null);
    linWeixinView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
