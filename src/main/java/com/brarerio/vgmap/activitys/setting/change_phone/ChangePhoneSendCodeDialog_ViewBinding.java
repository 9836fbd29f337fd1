/*
 * Looks up the dialog's views by id, stores them in its fields, and gives the close, get-code and
 * confirm views a debounced click listener that calls onViewClicked with the tapped view. Each of
 * those three views is kept in its own field so unbind() can detach its listener later. unbind()
 * may run only once; a second call throws.
 */
package com.brarerio.vgmap.activitys.setting.change_phone;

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

/**
 * Binds the dialog's views and click handlers; unbind() clears them.
 */
public class ChangePhoneSendCodeDialog_ViewBinding implements Unbinder {
  private ChangePhoneSendCodeDialog target;

  private View view2131296828;

  private View view2131298722;

  private View view2131298590;

  @UiThread
  public ChangePhoneSendCodeDialog_ViewBinding(ChangePhoneSendCodeDialog target) {
    // The one-argument form searches the window's decor view, so the dialog's content must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneSendCodeDialog_ViewBinding(final ChangePhoneSendCodeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // and the method for that error message.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single step.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131298722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131298590 = view;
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
    ChangePhoneSendCodeDialog target = this.target;
    // Nulling target first makes a second unbind() fail here instead of clearing fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvConfirm = null;

    // Removing the listeners stops taps on views that outlive the binding from reaching the
    // dialog.
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131298722.setOnClickListener(null);
    view2131298722 = null;
    view2131298590.setOnClickListener(null);
    view2131298590 = null;
  }
}
