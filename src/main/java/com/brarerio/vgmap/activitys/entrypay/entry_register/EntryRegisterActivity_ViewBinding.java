/*
 * Connects EntryRegisterActivity's annotated fields and click handler to views found under a root
 * view, and undoes that in unbind. The two clickable views share one onViewClicked handler, which
 * tells them apart by id.
 */
package com.brarerio.vgmap.activitys.entrypay.entry_register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class EntryRegisterActivity_ViewBinding implements Unbinder {
  private EntryRegisterActivity target;

  /**
   * Keeps the send-code and login views so that unbind can clear their listeners after the
   * activity fields are nulled.
   */
  private View view2131299450;

  private View view2131299318;

  @UiThread
  public EntryRegisterActivity_ViewBinding(EntryRegisterActivity target) {
    // Without an explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntryRegisterActivity_ViewBinding(final EntryRegisterActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at once if a view id is missing from the layout or the view has
    // another type.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_obtain_code, "field 'tvObtainCode' and method 'onViewClicked'");
    target.tvObtainCode = Utils.castView(view, R.id.tv_obtain_code, "field 'tvObtainCode'", TextView.class);
    view2131299450 = view;
    // The debouncing listener drops repeat taps that arrive before the main thread re-enables it,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_button, "field 'tvLoginButton' and method 'onViewClicked'");
    target.tvLoginButton = Utils.castView(view, R.id.tv_login_button, "field 'tvLoginButton'", TextView.class);
    view2131299318 = view;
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
    EntryRegisterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginPhone = null;
    target.etLoginCode = null;
    target.tvObtainCode = null;
    target.tvLoginButton = null;

    view2131299450.setOnClickListener(null);
    view2131299450 = null;
    view2131299318.setOnClickListener(null);
    view2131299318 = null;
  }
}
