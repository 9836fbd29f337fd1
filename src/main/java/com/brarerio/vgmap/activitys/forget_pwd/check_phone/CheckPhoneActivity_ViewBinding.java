/*
 * Wires CheckPhoneActivity's views and click handler. It finds the phone field and the login
 * button in the given root view, stores them in the activity's fields, and sends clicks on the
 * login button and the back image to onViewClicked through debouncing listeners. The one-argument
 * constructor uses the window's decor view as the root. unbind clears the fields and listeners and
 * works once only; a second call throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.forget_pwd.check_phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class CheckPhoneActivity_ViewBinding implements Unbinder {
  private CheckPhoneActivity target;

  /**
   * Kept so that unbind can detach the click listener later.
   */
  private View tvLoginButtonView;
  private View imgBackView;

  @UiThread
  public CheckPhoneActivity_ViewBinding(CheckPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPhoneActivity_ViewBinding(final CheckPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a wrong view type fails with a message that names the
    // field.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_button, "field 'tvLoginButton' and method 'onViewClicked'");
    target.tvLoginButton = Utils.castView(view, R.id.tv_login_button, "field 'tvLoginButton'", TextView.class);
    tvLoginButtonView = view;
    // Debouncing collapses rapid repeated taps into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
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
    CheckPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.etPhone = null;
    target.tvLoginButton = null;

    tvLoginButtonView.setOnClickListener(null);
    tvLoginButtonView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
