/*
 * Wires the compact entry holder's @BindView fields to views found by id in the item layout, and
 * releases them on unbind. It works like the wide card's binding, but looks up the entry title and
 * the separate running and expired images in place of the cover image and the single status image.
 */
package com.brarerio.vgmap.activitys.org_detail.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class OrgEntryViewHolder_ViewBinding implements Unbinder {
  private OrgEntryViewHolder target;

  @UiThread
  public OrgEntryViewHolder_ViewBinding(OrgEntryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, naming the field
    // from the quoted text, so the layout must contain all ten ids.
    target.tvEntryTitle = Utils.findRequiredViewAsType(source, R.id.tv_entry_title, "field 'tvEntryTitle'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.linOrgTea = Utils.findRequiredViewAsType(source, R.id.lin_org_tea, "field 'linOrgTea'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgProcessing = Utils.findRequiredViewAsType(source, R.id.img_processing, "field 'imgProcessing'", ImageView.class);
    target.imgExpired = Utils.findRequiredViewAsType(source, R.id.img_expired, "field 'imgExpired'", ImageView.class);
    target.tvEntryNum = Utils.findRequiredViewAsType(source, R.id.tv_entry_num, "field 'tvEntryNum'", TextView.class);
    target.tvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'tvValidityPeriod'", TextView.class);
    target.rlProcessing = Utils.findRequiredViewAsType(source, R.id.rl_processing, "field 'rlProcessing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgEntryViewHolder target = this.target;
    // unbind may run only once. The reference is cleared before the fields, so a repeat call
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEntryTitle = null;
    target.tvOrgName = null;
    target.tvTeacherName = null;
    target.linOrgTea = null;
    target.tvTime = null;
    target.imgProcessing = null;
    target.imgExpired = null;
    target.tvEntryNum = null;
    target.tvValidityPeriod = null;
    target.rlProcessing = null;
  }
}
