/*
 * Fills the big-picture holder's view fields from the row's root view by resource id and clears
 * them again in unbind. unbind works once per instance; a second call throws.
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

public class PayAttentionInforBigPicViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null in unbind, and that is how a repeated unbind is
   * detected.
   */
  private PayAttentionInforBigPicViewHolder target;

  @UiThread
  public PayAttentionInforBigPicViewHolder_ViewBinding(PayAttentionInforBigPicViewHolder target,
                                                       View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", ImageView.class);
    target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgShieldOrg = Utils.findRequiredViewAsType(source, R.id.img_shield_org, "field 'imgShieldOrg'", ImageView.class);
    target.tvMessageSource = Utils.findRequiredViewAsType(source, R.id.tv_message_source, "field 'tvMessageSource'", TextView.class);
    target.tvOrgType = Utils.findRequiredViewAsType(source, R.id.tv_org_type, "field 'tvOrgType'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // viewHeadGray is declared as a plain View, so the untyped lookup is enough.
    target.viewHeadGray = Utils.findRequiredView(source, R.id.view_head_gray, "field 'viewHeadGray'");
    target.clOrgType = Utils.findRequiredViewAsType(source, R.id.cl_org_type, "field 'clOrgType'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAttentionInforBigPicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before nulling the fields makes any later unbind call fail the check
    // above.
    this.target = null;

    // Dropping these references lets the row's views be released while the holder object itself
    // may live on.
    target.tvTitle = null;
    target.imgBig = null;
    target.tvOname = null;
    target.tvName = null;
    target.imgShieldOrg = null;
    target.tvMessageSource = null;
    target.tvOrgType = null;
    target.tvCreateTime = null;
    target.viewHeadGray = null;
    target.clOrgType=null;
  }
}
