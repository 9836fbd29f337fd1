/*
 * Connects ChangePwdByPwdActivity's annotated fields to the views in its layout and wires the
 * complete button's click to onViewClicked. The constructor looks up each view by id and throws at
 * once if one is missing or has the wrong type. unbind reverses this by clearing the fields and
 * the click listener, and it may only be called once.
 */
package com.brarerio.vgmap.activitys.change_pwd.change_by_pwd;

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

public class ChangePwdByPwdActivity_ViewBinding implements Unbinder {
  private ChangePwdByPwdActivity target;

  /**
   * Keeps the complete button so that unbind can remove its click listener even after the
   * activity's own field has been nulled.
   */
  private View view2131299006;

  @UiThread
  public ChangePwdByPwdActivity_ViewBinding(ChangePwdByPwdActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdByPwdActivity_ViewBinding(final ChangePwdByPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etNewPasswordSure = Utils.findRequiredViewAsType(source, R.id.et_new_password_sure, "field 'etNewPasswordSure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view2131299006 = view;
    // The debouncing listener ignores repeated clicks that arrive before the previous one has been
    // handled on the main thread. This keeps a quick double tap from sending two change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdByPwdActivity target = this.target;
    // Because target is cleared right after this check, a second unbind fails here instead of
    // acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etNewPasswordSure = null;
    target.tvComplete = null;
    target.topBar = null;

    view2131299006.setOnClickListener(null);
    view2131299006 = null;
  }
}
