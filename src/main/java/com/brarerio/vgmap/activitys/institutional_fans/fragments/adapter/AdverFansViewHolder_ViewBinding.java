/*
 * Binds each AdverFansViewHolder view field to its view in the row by id, and clears those fields
 * on unbind.
 */
package com.brarerio.vgmap.activitys.institutional_fans.fragments.adapter;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class AdverFansViewHolder_ViewBinding implements Unbinder {
  private AdverFansViewHolder target;

  @UiThread
  public AdverFansViewHolder_ViewBinding(AdverFansViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has the wrong class,
    // so the row view must contain all fourteen ids.
    target.civFansHead = Utils.findRequiredViewAsType(source, R.id.civ_fans_head, "field 'civFansHead'", CircleImageView.class);
    // vFanHint and viewLine use the untyped lookup, so any View subclass satisfies them.
    target.vFanHint = Utils.findRequiredView(source, R.id.v_fan_hint, "field 'vFanHint'");
    target.rlFansHead = Utils.findRequiredViewAsType(source, R.id.rl_fans_head, "field 'rlFansHead'", RelativeLayout.class);
    target.tvFansName = Utils.findRequiredViewAsType(source, R.id.tv_fans_name, "field 'tvFansName'", TextView.class);
    target.ivFansGender = Utils.findRequiredViewAsType(source, R.id.iv_fans_gender, "field 'ivFansGender'", ImageView.class);
    target.tvFansAge = Utils.findRequiredViewAsType(source, R.id.tv_fans_age, "field 'tvFansAge'", TextView.class);
    target.llFansGender = Utils.findRequiredViewAsType(source, R.id.ll_fans_gender, "field 'llFansGender'", LinearLayout.class);
    target.tvCreatedTime = Utils.findRequiredViewAsType(source, R.id.tv_created_time, "field 'tvCreatedTime'", TextView.class);
    target.tvFansType = Utils.findRequiredViewAsType(source, R.id.tv_fans_type, "field 'tvFansType'", TextView.class);
    target.tvAttentionTitle = Utils.findRequiredViewAsType(source, R.id.tv_attention_title, "field 'tvAttentionTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.relTopTex = Utils.findRequiredViewAsType(source, R.id.rel_top_tex, "field 'relTopTex'", RelativeLayout.class);
    target.tvRbioname = Utils.findRequiredViewAsType(source, R.id.tv_rbioname, "field 'tvRbioname'", TextView.class);
    target.llBottomRbioname = Utils.findRequiredViewAsType(source, R.id.ll_bottom_rbioname, "field 'llBottomRbioname'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdverFansViewHolder target = this.target;
    // target is nulled before the fields, so calling unbind again throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder drop its references to the row's views.
    target.civFansHead = null;
    target.vFanHint = null;
    target.rlFansHead = null;
    target.tvFansName = null;
    target.ivFansGender = null;
    target.tvFansAge = null;
    target.llFansGender = null;
    target.tvCreatedTime = null;
    target.tvFansType = null;
    target.tvAttentionTitle = null;
    target.viewLine = null;
    target.relTopTex = null;
    target.tvRbioname = null;
    target.llBottomRbioname = null;
  }
}
