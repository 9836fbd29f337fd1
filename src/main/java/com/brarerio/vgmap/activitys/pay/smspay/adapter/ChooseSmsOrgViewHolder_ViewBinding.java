/*
 * Connects a ChooseSmsOrgViewHolder to its inflated row. The constructor looks up the three text
 * views by id and resolves the five colours from the row's context. unbind detaches the holder
 * again.
 */
package com.brarerio.vgmap.activitys.pay.smspay.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ChooseSmsOrgViewHolder_ViewBinding implements Unbinder {
  private ChooseSmsOrgViewHolder target;

  @UiThread
  public ChooseSmsOrgViewHolder_ViewBinding(ChooseSmsOrgViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the layout lacks the id
    // or the view is not a TextView.
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    target.tvLastSmsCount = Utils.findRequiredViewAsType(source, R.id.tv_last_sms_count, "field 'tvLastSmsCount'", TextView.class);
    Context context = source.getContext();
    target.selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
    target.blackColor = ContextCompat.getColor(context, R.color.color_100);
    target.darkGrayColor = ContextCompat.getColor(context, R.color.color_102);
    target.lightGrayColor = ContextCompat.getColor(context, R.color.color_103);
    target.smsColor = ContextCompat.getColor(context, R.color.datePicker_colorPrimary);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSmsOrgViewHolder target = this.target;
    // A second unbind throws, since the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; the colour ints stay set.
    target.tvOrgName = null;
    target.tvOrgAddress = null;
    target.tvLastSmsCount = null;
  }
}
