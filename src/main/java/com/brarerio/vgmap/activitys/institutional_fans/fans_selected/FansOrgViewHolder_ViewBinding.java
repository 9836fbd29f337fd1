/*
 * Looks up a row's four views by id and resolves its three colours from the row's context when the
 * holder is built. unbind clears the view fields and throws if called twice.
 */
package com.brarerio.vgmap.activitys.institutional_fans.fans_selected;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class FansOrgViewHolder_ViewBinding implements Unbinder {
  private FansOrgViewHolder target;

  @UiThread
  public FansOrgViewHolder_ViewBinding(FansOrgViewHolder target, View source) {
    this.target = target;

    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'tvOrgName'", TextView.class);
    target.tvFansSum = Utils.findRequiredViewAsType(source, R.id.tv_fans_sum, "field 'tvFansSum'", TextView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.viewGrey = Utils.findRequiredView(source, R.id.view_grey, "field 'viewGrey'");
    // Colours are resolved once per holder against the row's context, so bindData only assigns
    // ints.
    Context context = source.getContext();
    target.blueColor = ContextCompat.getColor(context, R.color.colorAccent);
    target.darkColor = ContextCompat.getColor(context, R.color.color_100);
    target.greyColor = ContextCompat.getColor(context, R.color.color_110);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansOrgViewHolder target = this.target;
    // Stops a second unbind from running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The colour ints are plain values and are left as they are.
    target.tvOrgName = null;
    target.tvFansSum = null;
    target.viewBottom = null;
    target.viewGrey = null;
  }
}
