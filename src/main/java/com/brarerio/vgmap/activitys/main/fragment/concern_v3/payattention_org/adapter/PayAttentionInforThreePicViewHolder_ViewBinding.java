/*
 * Connects PayAttentionInforThreePicViewHolder's view fields to the views in its item layout, and
 * releases them again. The constructor finds each id under source and assigns the matching field.
 * unbind clears every field and works only once for each binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PayAttentionInforThreePicViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private PayAttentionInforThreePicViewHolder target;

  @UiThread
  public PayAttentionInforThreePicViewHolder_ViewBinding(
      PayAttentionInforThreePicViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not under source, naming the quoted field in
    // the message, and casts the view to the class given.
    target.tvOrgType = Utils.findRequiredViewAsType(source, R.id.tv_org_type, "field 'tvOrgType'", TextView.class);
    target.tvMessageSource = Utils.findRequiredViewAsType(source, R.id.tv_message_source, "field 'tvMessageSource'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.linOrgTea = Utils.findRequiredViewAsType(source, R.id.lin_org_tea, "field 'linOrgTea'", LinearLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.imgShieldOrg = Utils.findRequiredViewAsType(source, R.id.img_shield_org, "field 'imgShieldOrg'", ImageView.class);
    // viewHeadGray is declared as a plain View, so no cast is needed.
    target.viewHeadGray = Utils.findRequiredView(source, R.id.view_head_gray, "field 'viewHeadGray'");
    target.clOrgType = Utils.findRequiredViewAsType(source, R.id.cl_org_type, "field 'clOrgType'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAttentionInforThreePicViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the layout's views.
    target.tvOrgType = null;
    target.tvMessageSource = null;
    target.tvTitle = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.tvOname = null;
    target.tvName = null;
    target.linOrgTea = null;
    target.tvCreateTime = null;
    target.imgShieldOrg = null;
    target.viewHeadGray = null;
    target.clOrgType = null;
  }
}
