/*
 * Fills the holder's six view fields from the row layout by id and resolves its blue and black
 * colours from the row's context, so bindData only applies stored values. unbind drops the view
 * references and can run only once per binding.
 */
package com.brarerio.vgmap.activitys.visitor_records.weight.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class InfoVisitorCountViewHolder_ViewBinding implements Unbinder {
  private InfoVisitorCountViewHolder target;

  @UiThread
  public InfoVisitorCountViewHolder_ViewBinding(InfoVisitorCountViewHolder target, View source) {
    this.target = target;

    // A required lookup throws if the layout lacks the id, and the quoted string in that message
    // names the field.
    target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
    target.tvOrgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tvOrgname'", TextView.class);
    target.tvInfoCount = Utils.findRequiredViewAsType(source, R.id.tv_info_count, "field 'tvInfoCount'", TextView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.relInfoTitle = Utils.findRequiredViewAsType(source, R.id.rel_info_title, "field 'relInfoTitle'", RelativeLayout.class);
    target.viewGrey = Utils.findRequiredView(source, R.id.view_grey, "field 'viewGrey'");
    // The colours are resolved once for each holder, not on every bind.
    Context context = source.getContext();
    target.blueColor = ContextCompat.getColor(context, R.color.color_001);
    target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoVisitorCountViewHolder target = this.target;
    // Guards against a second unbind, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLast = null;
    target.tvOrgname = null;
    target.tvInfoCount = null;
    target.viewBottom = null;
    target.relInfoTitle = null;
    target.viewGrey = null;
  }
}
