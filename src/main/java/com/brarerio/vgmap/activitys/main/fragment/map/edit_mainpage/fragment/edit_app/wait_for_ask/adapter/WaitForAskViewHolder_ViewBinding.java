/*
 * Binds the row views of a WaitForAskViewHolder and later releases them. The constructor finds
 * each field's view by id under the row's root and assigns it to the holder. unbind nulls the same
 * fields and the stored target, so the holder no longer references the views.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WaitForAskViewHolder_ViewBinding implements Unbinder {
  private WaitForAskViewHolder target;

  @UiThread
  public WaitForAskViewHolder_ViewBinding(WaitForAskViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type, so a layout change shows up at bind time.
    target.imgAskLogo = Utils.findRequiredViewAsType(source, R.id.img_ask_logo, "field 'imgAskLogo'", CircleImageView.class);
    target.tvUname = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'tvUname'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvRphone = Utils.findRequiredViewAsType(source, R.id.tv_rphone, "field 'tvRphone'", TextView.class);
    target.tvRbioname = Utils.findRequiredViewAsType(source, R.id.tv_rbioname, "field 'tvRbioname'", TextView.class);
    target.tvLeaveMessage = Utils.findRequiredViewAsType(source, R.id.tv_leavemessage, "field 'tvLeaveMessage'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreateTime'", TextView.class);
    // This view is kept as a plain View, so no type check applies.
    target.mVVisitorNew = Utils.findRequiredView(source, R.id.v_visitor_new, "field 'mVVisitorNew'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitForAskViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAskLogo = null;
    target.tvUname = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvRphone = null;
    target.tvRbioname = null;
    target.tvLeaveMessage = null;
    target.tvCreateTime = null;
    target.mVVisitorNew = null;
  }
}
