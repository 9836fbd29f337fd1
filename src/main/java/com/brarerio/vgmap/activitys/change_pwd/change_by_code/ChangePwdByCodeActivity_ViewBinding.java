/*
 * Connects the password-change activity to its layout. It finds each view by id, stores it in the
 * activity's fields and attaches click listeners that call onViewClicked. unbind clears those
 * fields and listeners again.
 */
package com.brarerio.vgmap.activitys.change_pwd.change_by_code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class ChangePwdByCodeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call throws.
   */
  private ChangePwdByCodeActivity target;

  /**
   * Kept so unbind can detach the click listener from the get-code view.
   */
  private View view2131299174;

  private View view2131299006;

  @UiThread
  public ChangePwdByCodeActivity_ViewBinding(ChangePwdByCodeActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdByCodeActivity_ViewBinding(final ChangePwdByCodeActivity target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Throws if the id is missing from the layout; the message names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131299174 = view;
    // The debouncing listener drops repeated clicks arriving in quick succession, so a double tap
    // triggers only one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etNewPasswordSure = Utils.findRequiredViewAsType(source, R.id.et_new_password_sure, "field 'etNewPasswordSure'", EditText.class);
    // The complete button is wired the same way and routed to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view2131299006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdByCodeActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvGetCode = null;
    target.etNewPassword = null;
    target.etNewPasswordSure = null;
    target.tvComplete = null;
    target.tvPhone = null;
    target.topBar = null;

    // Detaching listeners stops the views from holding references back to the activity.
    view2131299174.setOnClickListener(null);
    view2131299174 = null;
    view2131299006.setOnClickListener(null);
    view2131299006 = null;
  }
}
