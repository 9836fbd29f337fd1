/*
 * Wires a MainNewsEntryBigViewHolder to its row layout. The constructor looks up each required
 * child view by resource id and stores it in the holder's fields. It then resolves four color
 * resources through the row's context into the holder's int color fields. unbind later nulls the
 * view fields and drops the holder reference, so each instance supports one binding followed by at
 * most one unbind.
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

public class MainNewsEntryBigViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it stays non-null from construction until unbind, and its null value is
   * what marks the binding as cleared.
   */
  private MainNewsEntryBigViewHolder target;

  @UiThread
  public MainNewsEntryBigViewHolder_ViewBinding(MainNewsEntryBigViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if source has no view with that id or the view has
    // another class; the quoted field text only labels that error.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvOthersDo = Utils.findRequiredViewAsType(source, R.id.tv_others_do, "field 'tvOthersDo'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.imgEntryStatus = Utils.findRequiredViewAsType(source, R.id.img_entry_status, "field 'imgEntryStatus'", ImageView.class);
    // viewE5 is bound as a plain View, so no type check is made for it.
    target.viewE5 = Utils.findRequiredView(source, R.id.view_e5, "field 'viewE5'");
    target.relOrgUpdated = Utils.findRequiredViewAsType(source, R.id.rel_org_updated, "field 'relOrgUpdated'", RelativeLayout.class);
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDitance = Utils.findRequiredViewAsType(source, R.id.tv_ditance, "field 'tvDitance'", TextView.class);
    target.imgShieldOrg = Utils.findRequiredViewAsType(source, R.id.img_shield_org, "field 'imgShieldOrg'", ImageView.class);
    target.tvEntryNum = Utils.findRequiredViewAsType(source, R.id.tv_entry_num, "field 'tvEntryNum'", TextView.class);
    target.tvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'tvValidityPeriod'", TextView.class);
    target.rlProcessing = Utils.findRequiredViewAsType(source, R.id.rl_processing, "field 'rlProcessing'", LinearLayout.class);

    // Colors are read once here through ContextCompat.getColor, so the holder keeps fixed int
    // values rather than resource ids.
    Context context = source.getContext();
    target.nearColor = ContextCompat.getColor(context, R.color.color_121);
    target.sameColor = ContextCompat.getColor(context, R.color.color_122);
    target.attendColor = ContextCompat.getColor(context, R.color.color_123);
    target.endColor = ContextCompat.getColor(context, R.color.weilai_color_104);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNewsEntryBigViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because target was already set to null
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared; the int color fields are left
    // untouched, since only view references are nulled.
    this.target = null;

    target.tvHint = null;
    target.tvOthersDo = null;
    target.tvUpdateTime = null;
    target.imgEntryStatus = null;
    target.viewE5 = null;
    target.relOrgUpdated = null;
    target.imgBig = null;
    target.tvTitle = null;
    target.tvOname = null;
    target.tvName = null;
    target.tvDitance = null;
    target.imgShieldOrg = null;
    target.tvEntryNum = null;
    target.tvValidityPeriod = null;
    target.rlProcessing = null;
  }
}
