/*
 * Connects MainNewsSingleImgViewHolder's view and color fields to an inflated row, and later
 * releases them. The constructor looks up each id under source with a type check and resolves the
 * colors through source's Context. unbind clears the holder reference and every view field, and
 * can run only once per binding.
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

public class MainNewsSingleImgViewHolder_ViewBinding implements Unbinder {
  private MainNewsSingleImgViewHolder target;

  @UiThread
  public MainNewsSingleImgViewHolder_ViewBinding(MainNewsSingleImgViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent or
    // the view is of the wrong class.
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.relOrgUpdated = Utils.findRequiredViewAsType(source, R.id.rel_org_updated, "field 'relOrgUpdated'", RelativeLayout.class);
    // viewE5 is a plain View field, so it needs no cast.
    target.viewE5 = Utils.findRequiredView(source, R.id.view_e5, "field 'viewE5'");
    target.imgSmall = Utils.findRequiredViewAsType(source, R.id.img_small, "field 'imgSmall'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOthersDo = Utils.findRequiredViewAsType(source, R.id.tv_others_do, "field 'tvOthersDo'", TextView.class);
    target.imgShieldOrg = Utils.findRequiredViewAsType(source, R.id.img_shield_org, "field 'imgShieldOrg'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // The layout id R.id.tv_ditance is spelled differently from the field name tvDistance, so a
    // rename must keep this id and the field's annotation matching.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_ditance, "field 'tvDistance'", TextView.class);

    // Colors are resolved with the inflated view's Context.
    Context context = source.getContext();
    target.nearColor = ContextCompat.getColor(context, R.color.color_121);
    target.sameColor = ContextCompat.getColor(context, R.color.color_122);
    target.attendColor = ContextCompat.getColor(context, R.color.color_123);
    target.endColor = ContextCompat.getColor(context, R.color.weilai_color_104);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNewsSingleImgViewHolder target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared, and the primitive color fields are left as they are.
    target.tvUpdateTime = null;
    target.relOrgUpdated = null;
    target.viewE5 = null;
    target.imgSmall = null;
    target.tvTitle = null;
    target.tvOname = null;
    target.tvName = null;
    target.tvOthersDo = null;
    target.imgShieldOrg = null;
    target.tvHint = null;
    target.tvDistance = null;
  }
}
