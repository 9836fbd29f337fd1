/*
 * Connects MainNewsOrgViewHolder's view and color fields to an inflated row, and later releases
 * them. The constructor looks up each id under source, casts the view to the field's declared
 * type, and resolves the four color resources. unbind drops the holder reference and sets every
 * view field to null. A binding object is built once and can be unbound only once.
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

public class MainNewsOrgViewHolder_ViewBinding implements Unbinder {
  private MainNewsOrgViewHolder target;

  @UiThread
  public MainNewsOrgViewHolder_ViewBinding(MainNewsOrgViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing under source, and the quoted
    // field name appears in that message. findRequiredViewAsType also fails when the view found
    // does not match the given class.
    target.tvOthersDo = Utils.findRequiredViewAsType(source, R.id.tv_others_do, "field 'tvOthersDo'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.relOrgUpdated = Utils.findRequiredViewAsType(source, R.id.rel_org_updated, "field 'relOrgUpdated'", RelativeLayout.class);
    // viewE5 and divider are declared as plain View, so they use the lookup that does no cast.
    target.viewE5 = Utils.findRequiredView(source, R.id.view_e5, "field 'viewE5'");
    target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgOrgLogo'", ImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgFlag'", ImageView.class);
    target.tvOrgOtype = Utils.findRequiredViewAsType(source, R.id.tv_org_otype, "field 'tvOrgOtype'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.imgShieldOrg = Utils.findRequiredViewAsType(source, R.id.img_shield_org, "field 'imgShieldOrg'", ImageView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvOrgCallNum = Utils.findRequiredViewAsType(source, R.id.tv_org_call_num, "field 'tvOrgCallNum'", TextView.class);
    target.llOrgCall = Utils.findRequiredViewAsType(source, R.id.ll_org_call, "field 'llOrgCall'", LinearLayout.class);
    target.tvNomalCallNum = Utils.findRequiredViewAsType(source, R.id.tv_nomal_call_num, "field 'tvNomalCallNum'", TextView.class);
    target.llNomalCall = Utils.findRequiredViewAsType(source, R.id.ll_nomal_call, "field 'llNomalCall'", LinearLayout.class);

    // Colors are resolved through the inflated view's own Context, so they follow that context's
    // resources rather than any other context's.
    Context context = source.getContext();
    target.nearColor = ContextCompat.getColor(context, R.color.color_121);
    target.sameColor = ContextCompat.getColor(context, R.color.color_122);
    target.attendColor = ContextCompat.getColor(context, R.color.color_123);
    target.endColor = ContextCompat.getColor(context, R.color.weilai_color_104);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNewsOrgViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, which marks this binding as spent even if a
    // later line fails.
    this.target = null;

    // Only the view fields are set to null; the color fields are primitives and hold no
    // references.
    target.tvOthersDo = null;
    target.tvUpdateTime = null;
    target.relOrgUpdated = null;
    target.viewE5 = null;
    target.imgOrgLogo = null;
    target.tvOrgName = null;
    target.imgFlag = null;
    target.tvOrgOtype = null;
    target.tvDistance = null;
    target.imgShieldOrg = null;
    target.body = null;
    target.tvHint = null;
    target.divider = null;
    target.tvOrgCallNum = null;
    target.llOrgCall = null;
    target.tvNomalCallNum = null;
    target.llNomalCall = null;
  }
}
