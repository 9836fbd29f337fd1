/*
 * Fills MainNewsBigImgViewHolder's view fields from an item view and resolves its four label
 * colours from that view's context, then releases the views on unbind. Each lookup is required, so
 * a layout missing any of these ids fails when the holder is bound.
 */
package com.brarerio.vgmap.activitys.main.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class MainNewsBigImgViewHolder_ViewBinding implements Unbinder {
  private MainNewsBigImgViewHolder target;

  @UiThread
  public MainNewsBigImgViewHolder_ViewBinding(MainNewsBigImgViewHolder target, View source) {
    this.target = target;

    target.tvOthersDo = Utils.findRequiredViewAsType(source, R.id.tv_others_do, "field 'tvOthersDo'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.relOrgUpdated = Utils.findRequiredViewAsType(source, R.id.rel_org_updated, "field 'relOrgUpdated'", RelativeLayout.class);
    // viewE5 is a plain View field, so it is looked up without a type cast.
    target.viewE5 = Utils.findRequiredView(source, R.id.view_e5, "field 'viewE5'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", ImageView.class);
    target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgShieldOrg = Utils.findRequiredViewAsType(source, R.id.img_shield_org, "field 'imgShieldOrg'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_ditance, "field 'tvDistance'", TextView.class);
    // Colours are resolved through ContextCompat with the item view's context, so colour resources
    // that vary by theme or configuration follow that context.
    Context context = source.getContext();
    target.nearColor = ContextCompat.getColor(context, R.color.color_121);
    target.sameColor = ContextCompat.getColor(context, R.color.color_122);
    target.attendColor = ContextCompat.getColor(context, R.color.color_123);
    target.endColor = ContextCompat.getColor(context, R.color.weilai_color_104);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNewsBigImgViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared. The colour ints stay set, and the holder's own colour
    // arrays are untouched.
    target.tvOthersDo = null;
    target.tvUpdateTime = null;
    target.relOrgUpdated = null;
    target.viewE5 = null;
    target.tvTitle = null;
    target.imgBig = null;
    target.tvOname = null;
    target.tvName = null;
    target.imgShieldOrg = null;
    target.tvHint = null;
    target.tvDistance = null;
  }
}
