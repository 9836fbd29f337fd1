/*
 * Connects the six view fields of AddClassImageViewHolder to views under the given item root. Each
 * id is required, so a missing id or wrong type throws with the field name in the message. No
 * listeners are attached here; the holder sets its own in its constructor. unbind nulls the target
 * and all six fields, and a second call throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class AddClassImageViewHolder_ViewBinding implements Unbinder {
  private AddClassImageViewHolder target;

  @UiThread
  public AddClassImageViewHolder_ViewBinding(AddClassImageViewHolder target, View source) {
    this.target = target;

    target.imgMainpage = Utils.findRequiredViewAsType(source, R.id.img_mainpage, "field 'imgMainpage'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.iconPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'iconPlay'", ImageView.class);
    target.relMain = Utils.findRequiredViewAsType(source, R.id.rel_main, "field 'relMain'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddClassImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMainpage = null;
    target.imgDelete = null;
    target.iconPlay = null;
    target.relMain = null;
    target.tvDesc = null;
    target.relAll = null;
  }
}
