/*
 * Connects each @BindView field of the wide entry holder to its view in the inflated item, and
 * clears the fields again on unbind. The constructor looks up every view by id in source and
 * stores it on the holder. unbind drops the holder reference first and then nulls each field, so
 * the holder no longer holds the views.
 */
package com.brarerio.vgmap.activitys.org_detail.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class OrgEntryBigViewHolder_ViewBinding implements Unbinder {
  private OrgEntryBigViewHolder target;

  @UiThread
  public OrgEntryBigViewHolder_ViewBinding(OrgEntryBigViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error, so the layout must contain all twelve ids
    // with these types.
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgEntryStatus = Utils.findRequiredViewAsType(source, R.id.img_entry_status, "field 'imgEntryStatus'", ImageView.class);
    target.relBigimages = Utils.findRequiredViewAsType(source, R.id.rel_bigimages, "field 'relBigimages'", RelativeLayout.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.linOrgTea = Utils.findRequiredViewAsType(source, R.id.lin_org_tea, "field 'linOrgTea'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvEntryNum = Utils.findRequiredViewAsType(source, R.id.tv_entry_num, "field 'tvEntryNum'", TextView.class);
    target.tvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'tvValidityPeriod'", TextView.class);
    target.rlProcessing = Utils.findRequiredViewAsType(source, R.id.rl_processing, "field 'rlProcessing'", LinearLayout.class);
    target.mTvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'mTvSignCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgEntryBigViewHolder target = this.target;
    // A second unbind fails fast with IllegalStateException, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBig = null;
    target.tvTitle = null;
    target.imgEntryStatus = null;
    target.relBigimages = null;
    target.tvOrgName = null;
    target.tvTeacherName = null;
    target.linOrgTea = null;
    target.tvTime = null;
    target.tvEntryNum = null;
    target.tvValidityPeriod = null;
    target.rlProcessing = null;
    target.mTvSignCount = null;
  }
}
