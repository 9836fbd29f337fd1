/*
 * Fills the holder's text view and highlight color from its item view and resources, and clears
 * the view reference again on unbind. The holder must be bound here before bindData runs, since
 * bindData uses both fields.
 */
package com.brarerio.vgmap.activitys.add_org.gps.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class GpsPoiViewHolder_ViewBinding implements Unbinder {
  private GpsPoiViewHolder target;

  @UiThread
  public GpsPoiViewHolder_ViewBinding(GpsPoiViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);

    Context context = source.getContext();
    target.keyColor = ContextCompat.getColor(context, R.color.color_001);
  }

  @Override
  @CallSuper
  public void unbind() {
    GpsPoiViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

  }
}
