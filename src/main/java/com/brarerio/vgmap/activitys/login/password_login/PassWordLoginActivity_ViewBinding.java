/*
 * Connects the login activity's views and clicks, in the ButterKnife manner. It looks up each
 * annotated view under a root view, casts it and stores it in the activity's fields. It wires
 * eight views to the activity's single onViewClicked handler through debouncing listeners, keeping
 * each clicked view so the listener can be removed later. unbind reverses this and clears the
 * activity's fields.
 */
package com.brarerio.vgmap.activitys.login.password_login;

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
import com.brarerio.vgmap.weigets.ClearEditText;

public class PassWordLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PassWordLoginActivity target;

  private View imgCloseView;
  private View tvCodeLoginView;
  private View tvLoginButtonView;
  private View imgWechatView;
  private View imgQqView;
  private View imgSinaView;
  private View tvForgetPwdView;
  private View llAgreeView;

  @UiThread
  public PassWordLoginActivity_ViewBinding(PassWordLoginActivity target) {
    // Uses the window's decor view as the search root, so every id must be found somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassWordLoginActivity_ViewBinding(final PassWordLoginActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView fails with this description if the layout lacks the id, so a
    // renamed or removed view shows up as soon as the screen is built.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its reset runs on the
    // next main-thread pass, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tvCodeLogin' and method 'onViewClicked'");
    target.tvCodeLogin = Utils.castView(view, R.id.tv_code_login, "field 'tvCodeLogin'", TextView.class);
    tvCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two input fields are bound without click listeners. Their edits are handled by the
    // activity's own text watcher.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", ClearEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_button, "field 'tvLoginButton' and method 'onViewClicked'");
    target.tvLoginButton = Utils.castView(view, R.id.tv_login_button, "field 'tvLoginButton'", TextView.class);
    tvLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat, "field 'imgWechat' and method 'onViewClicked'");
    target.imgWechat = Utils.castView(view, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    imgWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq, "field 'imgQq' and method 'onViewClicked'");
    target.imgQq = Utils.castView(view, R.id.img_qq, "field 'imgQq'", ImageView.class);
    imgQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sina, "field 'imgSina' and method 'onViewClicked'");
    target.imgSina = Utils.castView(view, R.id.img_sina, "field 'imgSina'", ImageView.class);
    imgSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlThirdParty = Utils.findRequiredViewAsType(source, R.id.rl_third_party, "field 'rlThirdParty'", RelativeLayout.class);
    // The forgot-password text and the agreement row get only click listeners and no activity
    // field. The views are kept here so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agree, "method 'onViewClicked'");
    llAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassWordLoginActivity target = this.target;
    // Calling unbind more than once throws, because target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvCodeLogin = null;
    target.etLoginPhone = null;
    target.etPassword = null;
    target.tvLoginButton = null;
    target.imgWechat = null;
    target.imgQq = null;
    target.imgSina = null;
    target.rlThirdParty = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // target. Clearing them lets the activity be collected while the views live on.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvCodeLoginView.setOnClickListener(null);
    tvCodeLoginView = null;
    tvLoginButtonView.setOnClickListener(null);
    tvLoginButtonView = null;
    imgWechatView.setOnClickListener(null);
    imgWechatView = null;
    imgQqView.setOnClickListener(null);
    imgQqView = null;
    imgSinaView.setOnClickListener(null);
    imgSinaView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    llAgreeView.setOnClickListener(null);
    llAgreeView = null;
  }
}
