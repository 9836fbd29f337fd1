/*
 * Butter Knife binding that finds the reset screen's views inside a root view, assigns them to the
 * activity's fields and sends clicks on the close and confirm views to onViewClicked. unbind
 * reverses all of this.
 */
package com.brarerio.vgmap.activitys.forget_pwd.reset_pwd;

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

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  private View imgCloseView;
  private View tvSureView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set when this runs.
   */
  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if the id is absent or has the wrong type.
   * Click listeners are debounced, so taps that arrive in quick succession are collapsed into one.
   */
  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdSure = Utils.findRequiredViewAsType(source, R.id.et_pwd_sure, "field 'etPwdSure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.etPwd = null;
    target.etPwdSure = null;
    target.tvSure = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
