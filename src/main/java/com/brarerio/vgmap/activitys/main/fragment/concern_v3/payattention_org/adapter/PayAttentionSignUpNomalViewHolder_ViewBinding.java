/*
 * Connects the view holder's fields to the row layout: the constructor looks up each view by id
 * and resolves four colors, and unbind releases the view references. Only the first unbind
 * succeeds; a second call throws because target has already been cleared.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PayAttentionSignUpNomalViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it stays non-null until unbind, which uses null as its already-unbound
   * marker.
   */
  private PayAttentionSignUpNomalViewHolder target;

  @UiThread
  public PayAttentionSignUpNomalViewHolder_ViewBinding(PayAttentionSignUpNomalViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from source or the view is not of the given class, so the layout must contain each id with
    // the matching widget type.
    target.tvEntryTitle = Utils.findRequiredViewAsType(source, R.id.tv_entry_title, "field 'tvEntryTitle'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.imgProcessing = Utils.findRequiredViewAsType(source, R.id.img_processing, "field 'imgProcessing'", ImageView.class);
    target.imgExpired = Utils.findRequiredViewAsType(source, R.id.img_expired, "field 'imgExpired'", ImageView.class);
    target.tvEntryNum = Utils.findRequiredViewAsType(source, R.id.tv_entry_num, "field 'tvEntryNum'", TextView.class);
    target.tvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'tvValidityPeriod'", TextView.class);
    target.rlProcessing = Utils.findRequiredViewAsType(source, R.id.rl_processing, "field 'rlProcessing'", LinearLayout.class);
    target.imgShieldOrg = Utils.findRequiredViewAsType(source, R.id.img_shield_org, "field 'imgShieldOrg'", ImageView.class);
    target.tvMessageSource = Utils.findRequiredViewAsType(source, R.id.tv_message_source, "field 'tvMessageSource'", TextView.class);
    target.tvOrgType = Utils.findRequiredViewAsType(source, R.id.tv_org_type, "field 'tvOrgType'", TextView.class);
    // viewHeadGray is held only as a plain View, so no type cast is requested.
    target.viewHeadGray = Utils.findRequiredView(source, R.id.view_head_gray, "field 'viewHeadGray'");
    target.clOrgType = Utils.findRequiredViewAsType(source, R.id.cl_org_type, "field 'clOrgType'", ConstraintLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.linOrgTea = Utils.findRequiredViewAsType(source, R.id.lin_org_tea, "field 'linOrgTea'", LinearLayout.class);
    target.imgFull = Utils.findRequiredViewAsType(source, R.id.img_full, "field 'imgFull'", ImageView.class);
    // Colors are read from the item view's context here, once, and stored as plain ints.
    Context context = source.getContext();
    target.nearColor = ContextCompat.getColor(context, R.color.color_121);
    target.sameColor = ContextCompat.getColor(context, R.color.color_122);
    target.attendColor = ContextCompat.getColor(context, R.color.color_123);
    target.endColor = ContextCompat.getColor(context, R.color.weilai_color_104);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAttentionSignUpNomalViewHolder target = this.target;
    // Reading target and then nulling this.target makes a second unbind throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the color ints and the holder's callback are left as they
    // are.
    target.tvEntryTitle = null;
    target.tvOrgName = null;
    target.tvTeacherName = null;
    target.imgProcessing = null;
    target.imgExpired = null;
    target.tvEntryNum = null;
    target.tvValidityPeriod = null;
    target.rlProcessing = null;
    target.imgShieldOrg = null;
    target.tvMessageSource = null;
    target.tvOrgType = null;
    target.viewHeadGray = null;
    target.clOrgType = null;
    target.tvTime = null;
    target.linOrgTea = null;
    target.imgFull = null;
  }
}
