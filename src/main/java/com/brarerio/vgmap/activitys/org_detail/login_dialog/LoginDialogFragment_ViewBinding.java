/*
 * Looks up LoginDialogFragment's views by id, stores them in its fields and routes clicks on the
 * code and commit buttons to onViewClicked. unbind clears the fields and listeners, and a second
 * unbind throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.org_detail.login_dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class LoginDialogFragment_ViewBinding implements Unbinder {
  private LoginDialogFragment target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View capatchaView;
  private View commitView;

  @UiThread
  public LoginDialogFragment_ViewBinding(final LoginDialogFragment target, View source) {
    this.target = target;

    // The required lookups throw an exception naming the field if the id is missing from the
    // layout or has the wrong type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCapacha = Utils.findRequiredViewAsType(source, R.id.et_capacha, "field 'etCapacha'", EditText.class);
    View viewswRequired = Utils.findRequiredView(source, R.id.tv_capatcha, "field 'tvCapatcha' and method 'onViewClicked'");
    target.tvCapatcha = Utils.castView(viewswRequired, R.id.tv_capatcha, "field 'tvCapatcha'", TextView.class);
    capatchaView = viewswRequired;
    // The debouncing listener stops a rapid double tap from firing onViewClicked twice.
    viewswRequired.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View viewswRequired1 = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(viewswRequired1, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = viewswRequired1;
    viewswRequired1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginDialogFragment target = this.target;
    // A null target marks the binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCapacha = null;
    target.tvCapatcha = null;
    target.tvCommit = null;

    capatchaView.setOnClickListener(null);
    capatchaView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
