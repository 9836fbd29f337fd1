/*
 * Connects an AllSpecialStidViewHolder to its layout. The constructor finds the name text, the
 * four divider lines and the outer RelativeLayout inside the given view and writes them into the
 * holder's fields. It then resolves three colours from the view's context. unbind clears the view
 * fields and the stored target.
 */
package com.brarerio.vgmap.activitys.special_topic.all_stid.adapter;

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

public class AllSpecialStidViewHolder_ViewBinding implements Unbinder {
  private AllSpecialStidViewHolder target;

  @UiThread
  public AllSpecialStidViewHolder_ViewBinding(AllSpecialStidViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws with the field name in its message when the id is missing or,
    // for typed lookups, the view has another class.
    target.tvTname = Utils.findRequiredViewAsType(source, R.id.tv_tname, "field 'tvTname'", TextView.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.relOutside = Utils.findRequiredViewAsType(source, R.id.rel_outside, "field 'relOutside'", RelativeLayout.class);
      // Colours come from the source view's context, so they follow that context's resources.
      Context context = source.getContext();
      target.blueColor = ContextCompat.getColor(context, R.color.choose_tid_selected);
      target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
      target.whiteColor = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSpecialStidViewHolder target = this.target;
    // A second unbind throws because the first set target to null; the int colour fields are left
    // as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTname = null;
    target.viewTop = null;
    target.viewLeft = null;
    target.viewRight = null;
    target.viewBottom = null;
    target.relOutside = null;
  }
}
