/*
 * Connects each view field of the payment picker to the view with the matching id in a source
 * view, resolves its two colour fields, and later clears those references. Construction performs
 * every lookup at once, so a layout missing an id, or holding a view of another type, fails right
 * there. unbind may run only once.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PaidPosteControlsView_ViewBinding implements Unbinder {
  /**
   * This is held until unbind, which sets it to null and then uses that null to detect a repeated
   * call.
   */
  private PaidPosteControlsView target;

  @UiThread
  public PaidPosteControlsView_ViewBinding(PaidPosteControlsView target) {
    // The picker inflates its layout into itself, so the view doubles as the source searched for
    // ids.
    this(target, target);
  }

  @UiThread
  public PaidPosteControlsView_ViewBinding(PaidPosteControlsView target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an IllegalStateException naming the quoted field when
    // the id is absent or the view is not of the given class.
    target.tv100 = Utils.findRequiredViewAsType(source, R.id.tv_100, "field 'tv100'", TextView.class);
    target.tv5andcooper = Utils.findRequiredViewAsType(source, R.id.tv_5andcooper, "field 'tv5andcooper'", TextView.class);
    target.imgGouxuan1 = Utils.findRequiredViewAsType(source, R.id.img_gouxuan1, "field 'imgGouxuan1'", ImageView.class);
    target.relPay100 = Utils.findRequiredViewAsType(source, R.id.rel_pay100, "field 'relPay100'", RelativeLayout.class);
    target.tv200 = Utils.findRequiredViewAsType(source, R.id.tv_200, "field 'tv200'", TextView.class);
    target.tv5orcooper = Utils.findRequiredViewAsType(source, R.id.tv_5orcooper, "field 'tv5orcooper'", TextView.class);
    target.imgGouxuan2 = Utils.findRequiredViewAsType(source, R.id.img_gouxuan2, "field 'imgGouxuan2'", ImageView.class);
    target.relPay200 = Utils.findRequiredViewAsType(source, R.id.rel_pay200, "field 'relPay200'", RelativeLayout.class);
    target.tv300 = Utils.findRequiredViewAsType(source, R.id.tv_300, "field 'tv300'", TextView.class);
    target.tvInorg = Utils.findRequiredViewAsType(source, R.id.tv_inorg, "field 'tvInorg'", TextView.class);
    target.imgGouxuan3 = Utils.findRequiredViewAsType(source, R.id.img_gouxuan3, "field 'imgGouxuan3'", ImageView.class);
    target.relPay300 = Utils.findRequiredViewAsType(source, R.id.rel_pay300, "field 'relPay300'", RelativeLayout.class);
    target.tv500 = Utils.findRequiredViewAsType(source, R.id.tv_500, "field 'tv500'", TextView.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    target.imgGouxuan4 = Utils.findRequiredViewAsType(source, R.id.img_gouxuan4, "field 'imgGouxuan4'", ImageView.class);
    target.relPay500 = Utils.findRequiredViewAsType(source, R.id.rel_pay500, "field 'relPay500'", RelativeLayout.class);
    target.linPaytype = Utils.findRequiredViewAsType(source, R.id.lin_paytype, "field 'linPaytype'", LinearLayout.class);
    target.tvOthers = Utils.findRequiredViewAsType(source, R.id.tv_others, "field 'tvOthers'", TextView.class);
    target.editOthers = Utils.findRequiredViewAsType(source, R.id.edit_others, "field 'editOthers'", EditText.class);

    // Colours are resolved through the source's context; ContextCompat.getColor turns each
    // resource into a plain int once, here.
    Context context = source.getContext();
    target.selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
    target.noSelectedColor = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaidPosteControlsView target = this.target;
    // A second unbind finds target already null and throws, so whoever holds this Unbinder must
    // call it at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the two int colour fields keep their values.
    target.tv100 = null;
    target.tv5andcooper = null;
    target.imgGouxuan1 = null;
    target.relPay100 = null;
    target.tv200 = null;
    target.tv5orcooper = null;
    target.imgGouxuan2 = null;
    target.relPay200 = null;
    target.tv300 = null;
    target.tvInorg = null;
    target.imgGouxuan3 = null;
    target.relPay300 = null;
    target.tv500 = null;
    target.tvNormal = null;
    target.imgGouxuan4 = null;
    target.relPay500 = null;
    target.linPaytype = null;
    target.tvOthers = null;
    target.editOthers = null;
  }
}
