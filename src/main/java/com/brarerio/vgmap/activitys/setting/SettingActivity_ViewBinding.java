/*
 * Connects SettingActivity's view fields and click handling to a layout. The two-argument
 * constructor looks up each required view under source by id, casts it into the matching field on
 * the target, and sends clicks on ten views to the single onViewClicked method. It also resolves
 * two colour resources into int fields. The one-argument constructor uses the activity window's
 * decor view as source, so it must run after the content view is set. unbind reverses this work
 * once: it nulls the target's view fields and detaches the ten listeners, and a second call
 * throws.
 */
package com.brarerio.vgmap.activitys.setting;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a repeated call.
   */
  private SettingActivity target;

  /**
   * Views with listeners are also kept here so unbind can detach them, including the agreement
   * view, which has no field on the target.
   */
  private View rlIdenChangeView;
  private View rlAboutView;
  private View rlCheckUpdateView;
  private View rlCacheView;
  private View rlQuitLoginView;
  private View rlChangePwdView;
  private View rlLocationView;
  private View rlUnbindWechatView;
  private View imgMessageDisturbView;
  private View tvAgreementView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Every id below must exist somewhere in the window; findRequiredView throws
    // IllegalStateException for a missing id, naming the field in the message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The quoted strings only describe the field or method in the exception thrown when the id is
    // absent or the view has the wrong type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    // Each clickable view follows the same steps: look it up once, cast it into its field, keep
    // the raw view for unbind, then attach a listener.
    view = Utils.findRequiredView(source, R.id.rl_iden_change, "field 'rlIdenChange' and method 'onViewClicked'");
    target.rlIdenChange = Utils.castView(view, R.id.rl_iden_change, "field 'rlIdenChange'", RelativeLayout.class);
    rlIdenChangeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once. Every handler calls the same method, so the activity must tell the
    // views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdenHintNum = Utils.findRequiredViewAsType(source, R.id.tv_iden_hint_num, "field 'tvIdenHintNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_update, "field 'rlCheckUpdate' and method 'onViewClicked'");
    target.rlCheckUpdate = Utils.castView(view, R.id.rl_check_update, "field 'rlCheckUpdate'", RelativeLayout.class);
    rlCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The target field name differs from the id. The description names the field so that error
    // messages point at r1_clear_cache.
    view = Utils.findRequiredView(source, R.id.rl_cache, "field 'r1_clear_cache' and method 'onViewClicked'");
    target.r1_clear_cache = Utils.castView(view, R.id.rl_cache, "field 'r1_clear_cache'", RelativeLayout.class);
    rlCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id clear_txt fills clear_cache, a TextView separate from the r1_clear_cache row bound
    // above.
    target.clear_cache = Utils.findRequiredViewAsType(source, R.id.clear_txt, "field 'clear_cache'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.imgNewVersion = Utils.findRequiredViewAsType(source, R.id.img_newbanben, "field 'imgNewVersion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_quit_login, "field 'rlQuitLogin' and method 'onViewClicked'");
    target.rlQuitLogin = Utils.castView(view, R.id.rl_quit_login, "field 'rlQuitLogin'", RelativeLayout.class);
    rlQuitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pwd, "field 'rlChangePwd' and method 'onViewClicked'");
    target.rlChangePwd = Utils.castView(view, R.id.rl_change_pwd, "field 'rlChangePwd'", RelativeLayout.class);
    rlChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvGps = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvGps'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onViewClicked'");
    target.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mTvWechatName = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'mTvWechatName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_unbind_wechat, "field 'mRlUnbindWechat' and method 'onViewClicked'");
    target.mRlUnbindWechat = Utils.castView(view, R.id.rl_unbind_wechat, "field 'mRlUnbindWechat'", RelativeLayout.class);
    rlUnbindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMessageNotify = Utils.findRequiredViewAsType(source, R.id.rl_message_notify, "field 'rlMessageNotify'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_message_disturb, "field 'imgMessageDisturb' and method 'onViewClicked'");
    target.imgMessageDisturb = Utils.castView(view, R.id.img_message_disturb, "field 'imgMessageDisturb'", ImageView.class);
    imgMessageDisturbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets a listener but no target field; only tvAgreementView holds it.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The colours are resolved through the source view's context into ARGB ints that stay fixed
    // after binding; unbind leaves them as they are.
    Context context = source.getContext();
    target.redColor = ContextCompat.getColor(context, R.color.red_dot_color);
    target.blueColor = ContextCompat.getColor(context, R.color.colorAccent);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target first makes the method single-use: a second call throws here instead of
    // reaching listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rlIdenChange = null;
    target.tvIdenHintNum = null;
    target.rlAbout = null;
    target.rlCheckUpdate = null;
    target.r1_clear_cache = null;
    target.clear_cache = null;
    target.tvVersion = null;
    target.imgNewVersion = null;
    target.rlQuitLogin = null;
    target.rlChangePwd = null;
    target.rlPhone = null;
    target.tvPhone = null;
    target.tvGps = null;
    target.rlLocation = null;
    target.mImgRight = null;
    target.mTvWechatName = null;
    target.mRlUnbindWechat = null;
    target.rlMessageNotify = null;
    target.imgMessageDisturb = null;

    // Each anonymous handler captured the target activity, so detaching it stops the views from
    // keeping the activity reachable.
    rlIdenChangeView.setOnClickListener(null);
    rlIdenChangeView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlCheckUpdateView.setOnClickListener(null);
    rlCheckUpdateView = null;
    rlCacheView.setOnClickListener(null);
    rlCacheView = null;
    rlQuitLoginView.setOnClickListener(null);
    rlQuitLoginView = null;
    rlChangePwdView.setOnClickListener(null);
    rlChangePwdView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    rlUnbindWechatView.setOnClickListener(null);
    rlUnbindWechatView = null;
    imgMessageDisturbView.setOnClickListener(null);
    imgMessageDisturbView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
