/*
 * Binds LocationCurrentViewHolder's name, address and selection views from the row view, and
 * resolves keyColor from the row's context through ContextCompat.getColor. unbind nulls only the
 * view fields, since keyColor is a plain int. It can run only once: a repeated call throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.local.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class LocationCurrentViewHolder_ViewBinding implements Unbinder {
  private LocationCurrentViewHolder target;

  @UiThread
  public LocationCurrentViewHolder_ViewBinding(LocationCurrentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has the wrong type, so the row layout
    // must provide all three views.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
    Context context = source.getContext();
    target.keyColor = ContextCompat.getColor(context, R.color.color_001);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationCurrentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAddress = null;
    target.imgSelected = null;
  }
}
