/*
 * Binds CheckCodeActivity's fields and click handler to views found in a layout, and releases them
 * again. The constructor looks up every listed id under the given root, casts each view to the
 * field's type and assigns it; the back, confirm and resend views also get a debounced listener
 * that forwards to onViewClicked. Those three views are kept in fields so unbind can detach their
 * listeners. unbind clears every bound field and listener and may run only once per binding.
 */
package com.brarerio.vgmap.activitys.forget_pwd.check_code;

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
import com.brarerio.vgmap.weigets.RightCursorEdittextView;

public class CheckCodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private CheckCodeActivity target;

  /**
   * Held only so unbind can remove the click listener from the back button; the next two fields do
   * the same for the confirm and resend views.
   */
  private View view2131296855;

  private View view2131299318;

  private View view2131299652;

  @UiThread
  public CheckCodeActivity_ViewBinding(CheckCodeActivity target) {
    // Uses the window's decor view as root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCodeActivity_ViewBinding(final CheckCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296855 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // processed, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup with a cast and fails if the view has a different
    // type.
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et_2, "field 'et2'", EditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et_3, "field 'et3'", EditText.class);
    target.et4 = Utils.findRequiredViewAsType(source, R.id.et_4, "field 'et4'", EditText.class);
    target.et5 = Utils.findRequiredViewAsType(source, R.id.et_5, "field 'et5'", EditText.class);
    target.et6 = Utils.findRequiredViewAsType(source, R.id.et_6, "field 'et6'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_button, "field 'tvLoginButton' and method 'onViewClicked'");
    target.tvLoginButton = Utils.castView(view, R.id.tv_login_button, "field 'tvLoginButton'", TextView.class);
    view2131299318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onViewClicked'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
    view2131299652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    // These six fields are typed as plain View, so no cast is needed.
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view_4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.view_5, "field 'view5'");
    target.view6 = Utils.findRequiredView(source, R.id.view_6, "field 'view6'");
    target.etSelf = Utils.findRequiredViewAsType(source, R.id.et_self, "field 'etSelf'", RightCursorEdittextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCodeActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the references so the activity's views can be released after unbind.
    target.imgBack = null;
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;
    target.et5 = null;
    target.et6 = null;
    target.tvLoginButton = null;
    target.tvResend = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.view6 = null;
    target.etSelf = null;

    // Detaches the listeners, which would otherwise still reach the activity through target.
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131299318.setOnClickListener(null);
    view2131299318 = null;
    view2131299652.setOnClickListener(null);
    view2131299652 = null;
  }
}
