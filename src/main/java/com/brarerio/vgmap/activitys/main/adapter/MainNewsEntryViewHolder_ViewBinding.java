/*
 * Connects a MainNewsEntryViewHolder to the views of its row. The constructor finds each child by
 * resource id, checks its class and writes it into the matching holder field. It then resolves
 * four color resources into nearColor, sameColor, attendColor and endColor. unbind reverses the
 * view part by nulling those fields and forgetting the holder, and it can succeed only once.
 */
package com.brarerio.vgmap.activitys.main.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class MainNewsEntryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder under binding; it stays set until unbind clears it, and that null is what the
   * repeated-call check tests.
   */
  private MainNewsEntryViewHolder target;

  /**
   * Runs with source as the row's view; any missing id, or a view of the wrong class, throws
   * IllegalStateException naming the quoted field, so the layout and the holder must stay in step.
   */
  @UiThread
  public MainNewsEntryViewHolder_ViewBinding(MainNewsEntryViewHolder target, View source) {
    this.target = target;

    target.tvOthersDo = Utils.findRequiredViewAsType(source, R.id.tv_others_do, "field 'tvOthersDo'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.relOrgUpdated = Utils.findRequiredViewAsType(source, R.id.rel_org_updated, "field 'relOrgUpdated'", RelativeLayout.class);
    // viewE5 is taken as a plain View, with no type check.
    target.viewE5 = Utils.findRequiredView(source, R.id.view_e5, "field 'viewE5'");
    target.tvEntryTitle = Utils.findRequiredViewAsType(source, R.id.tv_entry_title, "field 'tvEntryTitle'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.imgProcessing = Utils.findRequiredViewAsType(source, R.id.img_processing, "field 'imgProcessing'", ImageView.class);
    target.imgExpired = Utils.findRequiredViewAsType(source, R.id.img_expired, "field 'imgExpired'", ImageView.class);
    target.tvEntryNum = Utils.findRequiredViewAsType(source, R.id.tv_entry_num, "field 'tvEntryNum'", TextView.class);
    target.tvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'tvValidityPeriod'", TextView.class);
    target.rlProcessing = Utils.findRequiredViewAsType(source, R.id.rl_processing, "field 'rlProcessing'", LinearLayout.class);
    target.imgShieldOrg = Utils.findRequiredViewAsType(source, R.id.img_shield_org, "field 'imgShieldOrg'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // tvDistance reads the view with id tv_ditance, so renaming either the field or the id means
    // changing this line as well.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_ditance, "field 'tvDistance'", TextView.class);
    target.linOrgTea = Utils.findRequiredViewAsType(source, R.id.lin_org_tea, "field 'linOrgTea'", LinearLayout.class);
    target.imgFull = Utils.findRequiredViewAsType(source, R.id.img_full, "field 'imgFull'", ImageView.class);

    // Colors are resolved once against the row's context, and the holder keeps them as plain ints.
    Context context = source.getContext();
    target.nearColor = ContextCompat.getColor(context, R.color.color_121);
    target.sameColor = ContextCompat.getColor(context, R.color.color_122);
    target.attendColor = ContextCompat.getColor(context, R.color.color_123);
    target.endColor = ContextCompat.getColor(context, R.color.weilai_color_104);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNewsEntryViewHolder target = this.target;
    // Guards against a repeated unbind, which would otherwise find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are; only the view fields are nulled, and the int colors stay in
    // the holder.
    this.target = null;

    target.tvOthersDo = null;
    target.tvUpdateTime = null;
    target.relOrgUpdated = null;
    target.viewE5 = null;
    target.tvEntryTitle = null;
    target.tvOrgName = null;
    target.tvTeacherName = null;
    target.imgProcessing = null;
    target.imgExpired = null;
    target.tvEntryNum = null;
    target.tvValidityPeriod = null;
    target.rlProcessing = null;
    target.imgShieldOrg = null;
    target.tvHint = null;
    target.tvDistance = null;
    target.linOrgTea = null;
    target.imgFull = null;
  }
}
