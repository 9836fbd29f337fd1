/*
 * Binds SetPassWordActivity's four views from a root view and routes clicks on the skip and submit
 * buttons to onViewClicked, keeping both clicked views so unbind can detach their listeners.
 * Binding with only the activity uses its window's decor view as the root; unbind clears every
 * field and may run only once.
 */
package com.brarerio.vgmap.activitys.login.set_password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class SetPassWordActivity_ViewBinding implements Unbinder {
  private SetPassWordActivity target;

  private View view2131299408;

  private View view2131299804;

  @UiThread
  public SetPassWordActivity_ViewBinding(SetPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPassWordActivity_ViewBinding(final SetPassWordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a wrong view type fails here with the quoted
    // field name in the message.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next_say, "field 'tvNextSay' and method 'onViewClicked'");
    target.tvNextSay = Utils.castView(view, R.id.tv_next_say, "field 'tvNextSay'", TextView.class);
    view2131299408 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap sends
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131299804 = view;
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
    SetPassWordActivity target = this.target;
    // A second unbind throws instead of clearing twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etConfirmPassword = null;
    target.tvNextSay = null;
    target.tvSubmit = null;

    // Removing the listeners stops the kept views from calling back into the activity.
    view2131299408.setOnClickListener(null);
    view2131299408 = null;
    view2131299804.setOnClickListener(null);
    view2131299804 = null;
  }
}
