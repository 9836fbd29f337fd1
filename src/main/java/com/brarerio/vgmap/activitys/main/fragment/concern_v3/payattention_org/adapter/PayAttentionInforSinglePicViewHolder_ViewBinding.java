/*
 * Fills the single-picture holder's view fields from the row's root view by resource id and sets
 * them back to null in unbind. A second unbind on the same instance throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PayAttentionInforSinglePicViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. It is null after unbind, which lets the check in unbind catch a repeated
   * call.
   */
  private PayAttentionInforSinglePicViewHolder target;

  @UiThread
  public PayAttentionInforSinglePicViewHolder_ViewBinding(PayAttentionInforSinglePicViewHolder target,
                                                          View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class. The quoted text
    // names the field in that error.
    target.tvOrgType = Utils.findRequiredViewAsType(source, R.id.tv_org_type, "field 'tvOrgType'", TextView.class);
    target.tvMessageSource = Utils.findRequiredViewAsType(source, R.id.tv_message_source, "field 'tvMessageSource'", TextView.class);
    target.imgSmall = Utils.findRequiredViewAsType(source, R.id.img_small, "field 'imgSmall'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.imgShieldOrg = Utils.findRequiredViewAsType(source, R.id.img_shield_org, "field 'imgShieldOrg'", ImageView.class);
    // viewHeadGray is a plain View, so no type check is needed.
    target.viewHeadGray = Utils.findRequiredView(source, R.id.view_head_gray, "field 'viewHeadGray'");
    target.clOrgType = Utils.findRequiredViewAsType(source, R.id.cl_org_type, "field 'clOrgType'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAttentionInforSinglePicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first makes any later unbind fail the check above.
    this.target = null;

    // Clearing each field releases the row's views even if the holder itself is kept.
    target.tvOrgType = null;
    target.tvMessageSource = null;
    target.imgSmall = null;
    target.tvTitle = null;
    target.tvOname = null;
    target.tvCreateTime = null;
    target.imgShieldOrg = null;
    target.viewHeadGray = null;
    target.clOrgType = null;
  }
}
