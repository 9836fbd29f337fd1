/*
 * Wires BranceOrgViewHolder's annotated fields to views inside the row layout and resolves its two
 * colors, then lets the binding be released. The constructor must run before bindData, because
 * bindData reads these fields. Each view lookup is required: Butter Knife's findRequiredViewAsType
 * throws if the id is missing from source or the view has a different type.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.brance_orgs.adapter;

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

public class BranceOrgViewHolder_ViewBinding implements Unbinder {
  private BranceOrgViewHolder target;

  @UiThread
  public BranceOrgViewHolder_ViewBinding(BranceOrgViewHolder target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.imgMainOrg = Utils.findRequiredViewAsType(source, R.id.img_mainOrg, "field 'imgMainOrg'", ImageView.class);
    target.rlOrgHeader = Utils.findRequiredViewAsType(source, R.id.rl_orgHeader, "field 'rlOrgHeader'", RelativeLayout.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_orgName, "field 'tvOrgName'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_orgAddress, "field 'tvOrgAddress'", TextView.class);
    target.tightTitle = Utils.findRequiredViewAsType(source, R.id.tight_title, "field 'tightTitle'", TextView.class);
    target.tvRightCount = Utils.findRequiredViewAsType(source, R.id.tv_right_count, "field 'tvRightCount'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);

    // Colors are resolved once from the row's context, so later theme or configuration changes
    // don't reach this holder.
    Context context = source.getContext();
    target.blueColor = ContextCompat.getColor(context, R.color.colorAccent);
    target.blackColor = ContextCompat.getColor(context, R.color.color_100);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranceOrgViewHolder target = this.target;
    // A second unbind fails fast instead of running again; target is cleared first so the binding
    // keeps no reference to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; the int color fields keep their values.
    target.imgLogo = null;
    target.imgMainOrg = null;
    target.rlOrgHeader = null;
    target.tvOrgName = null;
    target.tvOrgAddress = null;
    target.tightTitle = null;
    target.tvRightCount = null;
    target.llRight = null;
    target.relAll = null;
  }
}
