/*
 * Binds every field of the login screen to its view and routes eight clickable views to
 * onViewClicked(View), which switches on the view id. Each clickable view is also kept in a field
 * here, so unbind can remove its listener. The two edit texts get no click handler. unbind may be
 * called only once per binding.
 */
package com.brarerio.vgmap.activitys.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.ClearEditText;

/**
 * Holds the activity and the eight clickable views between construction and unbind.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These view fields exist only to detach their listeners in unbind; the activity's own fields
   * are cleared separately.
   */
  private View imgCloseView;
  private View tvPasswordLoginView;
  private View tvSendCodeView;
  private View tvLoginButtonView;
  private View imgWechatView;
  private View imgQqView;
  private View imgSinaView;
  private View llAgreeView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports both in the
    // exception.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // Debounced, so a quick repeat tap, such as hitting send code twice, is dropped instead of
    // calling onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tvPasswordLogin' and method 'onViewClicked'");
    target.tvPasswordLogin = Utils.castView(view, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    tvPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No click handlers are set on the edit texts; the activity adds its TextWatchers to them
    // instead.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", ClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_button, "field 'tvLoginButton' and method 'onViewClicked'");
    target.tvLoginButton = Utils.castView(view, R.id.tv_login_button, "field 'tvLoginButton'", TextView.class);
    tvLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three third-party buttons share the one handler, and onViewClicked picks the platform
    // from the view id.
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
    // ll_agree has no field on the activity, only a click handler, so only the listener view is
    // kept.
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
    LoginActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled, so it no longer holds the views after unbinding.
    target.imgClose = null;
    target.tvPasswordLogin = null;
    target.etLoginPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.tvLoginButton = null;
    target.imgWechat = null;
    target.imgQq = null;
    target.imgSina = null;

    // Detaching each listener drops the views' references to the activity; ll_agree is detached
    // too, although it had no activity field.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvPasswordLoginView.setOnClickListener(null);
    tvPasswordLoginView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvLoginButtonView.setOnClickListener(null);
    tvLoginButtonView = null;
    imgWechatView.setOnClickListener(null);
    imgWechatView = null;
    imgQqView.setOnClickListener(null);
    imgQqView = null;
    imgSinaView.setOnClickListener(null);
    imgSinaView = null;
    llAgreeView.setOnClickListener(null);
    llAgreeView = null;
  }
}
