/*
 * Connects the views and colors that MainNewsEnterOrgViewHolder declares to its inflated row. The
 * constructor looks up each view id in source, casts the view and stores it on the target, then
 * resolves the four color resources through the source view's context. unbind clears every view
 * field and drops the target, so each binding object is unbound at most once.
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

public class MainNewsEnterOrgViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its nullness to detect a repeated call.
   */
  private MainNewsEnterOrgViewHolder target;

  @UiThread
  public MainNewsEnterOrgViewHolder_ViewBinding(MainNewsEnterOrgViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another type, so a layout that lacks any of these ids fails here
    // rather than later in bindData.
    target.tvOthersDo = Utils.findRequiredViewAsType(source, R.id.tv_others_do, "field 'tvOthersDo'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.relEnterorgUpdated = Utils.findRequiredViewAsType(source, R.id.rel_enterorg_updated, "field 'relEnterorgUpdated'", RelativeLayout.class);
    // Bound as a plain View, so no type check or cast applies to this field.
    target.viewE5 = Utils.findRequiredView(source, R.id.view_e5, "field 'viewE5'");
    target.imgNewLable = Utils.findRequiredViewAsType(source, R.id.img_new_lable, "field 'imgNewLable'", ImageView.class);
    target.imgOrg = Utils.findRequiredViewAsType(source, R.id.img_org, "field 'imgOrg'", ImageView.class);
    target.tvFollowUpType = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_type, "field 'tvFollowUpType'", TextView.class);
    target.tvNewCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_new_comment_count, "field 'tvNewCommentCount'", TextView.class);
    target.imgTest = Utils.findRequiredViewAsType(source, R.id.img_test, "field 'imgTest'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgFlag'", ImageView.class);
    target.tvOrgCallNum = Utils.findRequiredViewAsType(source, R.id.tv_org_call_num, "field 'tvOrgCallNum'", TextView.class);
    target.llOrgCall = Utils.findRequiredViewAsType(source, R.id.ll_org_call, "field 'llOrgCall'", LinearLayout.class);
    target.tvNomalCallNum = Utils.findRequiredViewAsType(source, R.id.tv_nomal_call_num, "field 'tvNomalCallNum'", TextView.class);
    target.llNomalCall = Utils.findRequiredViewAsType(source, R.id.ll_nomal_call, "field 'llNomalCall'", LinearLayout.class);
    target.tvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'tvOtype'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.imgShieldOrg = Utils.findRequiredViewAsType(source, R.id.img_shield_org, "field 'imgShieldOrg'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    target.imgIdenting = Utils.findRequiredViewAsType(source, R.id.img_identing, "field 'imgIdenting'", ImageView.class);
    target.imgRec = Utils.findRequiredViewAsType(source, R.id.img_rec, "field 'imgRec'", ImageView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.imgV = Utils.findRequiredViewAsType(source, R.id.img_v, "field 'imgV'", ImageView.class);

    // Colors are resolved with the row view's context, so they follow that context's resources and
    // configuration.
    Context context = source.getContext();
    // These are plain ints copied into the holder. unbind leaves them in place because it clears
    // only view references.
    target.nearColor = ContextCompat.getColor(context, R.color.color_121);
    target.sameColor = ContextCompat.getColor(context, R.color.color_122);
    target.attendColor = ContextCompat.getColor(context, R.color.color_123);
    target.endColor = ContextCompat.getColor(context, R.color.weilai_color_104);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNewsEnterOrgViewHolder target = this.target;
    // A second unbind fails with this exception rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above even though the view
    // fields are nulled afterwards.
    this.target = null;

    // After these assignments, any bindData call on the same holder would dereference null views.
    target.tvOthersDo = null;
    target.tvUpdateTime = null;
    target.relEnterorgUpdated = null;
    target.viewE5 = null;
    target.imgNewLable = null;
    target.imgOrg = null;
    target.tvFollowUpType = null;
    target.tvNewCommentCount = null;
    target.imgTest = null;
    target.tvName = null;
    target.imgFlag = null;
    target.tvOrgCallNum = null;
    target.llOrgCall = null;
    target.tvNomalCallNum = null;
    target.llNomalCall = null;
    target.tvOtype = null;
    target.tvDistance = null;
    target.imgShieldOrg = null;
    target.tvAddress = null;
    target.imgLocation = null;
    target.imgIdenting = null;
    target.imgRec = null;
    target.body = null;
    target.tvHint = null;
    target.imgV = null;
  }
}
