/*
 * Looks up each of CallDetailHolder's nine annotated views in the inflated row and assigns it to
 * the matching field. unbind sets all of them back to null. Each lookup checks that the id exists
 * and that the view has the expected type.
 */
package com.brarerio.vgmap.activitys.call_detial.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class CallDetailHolder_ViewBinding implements Unbinder {
  private CallDetailHolder target;

  @UiThread
  public CallDetailHolder_ViewBinding(CallDetailHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view is
    // of a different class. Because of this, a layout lacking any of these ids fails when the
    // holder is constructed, not later when the row is bound.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUser'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    target.recyclerImgCall = Utils.findRequiredViewAsType(source, R.id.recycler_img_call, "field 'recyclerImgCall'", RecyclerView.class);
    target.imgReplay = Utils.findRequiredViewAsType(source, R.id.img_replay, "field 'imgReplay'", ImageView.class);
    target.linAll = Utils.findRequiredViewAsType(source, R.id.lin_all, "field 'linAll'", LinearLayout.class);
    target.linAllIn = Utils.findRequiredViewAsType(source, R.id.lin_allIn, "field 'linAllIn'", LinearLayout.class);
    target.relImages = Utils.findRequiredViewAsType(source, R.id.rel_images, "field 'relImages'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallDetailHolder target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled after target is cleared, so the holder keeps no references to the
    // row's views once it is unbound.
    target.imgUser = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvDismiss = null;
    target.recyclerImgCall = null;
    target.imgReplay = null;
    target.linAll = null;
    target.linAllIn = null;
    target.relImages = null;
  }
}
