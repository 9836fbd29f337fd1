/*
 * Fills LastAreaViewHolder's two view fields from the row view and its two color fields from
 * resources, and clears the view fields on unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums.adapter;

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

public class LastAreaViewHolder_ViewBinding implements Unbinder {
  private LastAreaViewHolder target;

  @UiThread
  public LastAreaViewHolder_ViewBinding(LastAreaViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
    // Both colors are read once per holder, from the row view's context.
    Context context = source.getContext();
    target.blueColor = ContextCompat.getColor(context, R.color.colorAccent);
    target.blackColor = ContextCompat.getColor(context, R.color.colorPrimaryDark);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastAreaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the int colors keep their values. A repeated unbind throws
    // because target is already null.
    target.tvContent = null;
    target.imgSelected = null;
  }
}
