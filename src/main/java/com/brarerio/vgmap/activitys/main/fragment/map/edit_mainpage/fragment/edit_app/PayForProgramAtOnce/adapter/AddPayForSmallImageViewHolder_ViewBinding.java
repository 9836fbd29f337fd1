/*
 * Looks up the six child views of a grid tile by id under the given root and assigns them to the
 * holder's fields; unbind nulls them all.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class AddPayForSmallImageViewHolder_ViewBinding implements Unbinder {
  private AddPayForSmallImageViewHolder target;

  @UiThread
  public AddPayForSmallImageViewHolder_ViewBinding(AddPayForSmallImageViewHolder target,
      View source) {
    // findRequiredViewAsType throws when an id is absent or has a different type, so any layout
    // change must keep every id below.
    this.target = target;

    target.imgMainpage = Utils.findRequiredViewAsType(source, R.id.img_mainpage, "field 'imgMainpage'", ImageView.class);
    target.iconPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'iconPlay'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.relMain = Utils.findRequiredViewAsType(source, R.id.rel_main, "field 'relMain'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPayForSmallImageViewHolder target = this.target;
    // A non-null target marks a live binding, so calling unbind twice throws instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMainpage = null;
    target.iconPlay = null;
    target.imgDelete = null;
    target.relMain = null;
    target.tvDesc = null;
    target.relAll = null;
  }
}
