/*
 * Binds the four views of an IdentityCheckViewHolder to its fields by id and clears them again on
 * unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class IdentityCheckViewHolder_ViewBinding implements Unbinder {
  private IdentityCheckViewHolder target;

  @UiThread
  public IdentityCheckViewHolder_ViewBinding(IdentityCheckViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type.
    target.imgUpLoad = Utils.findRequiredViewAsType(source, R.id.img_upload, "field 'imgUpLoad'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityCheckViewHolder target = this.target;
    // A second unbind throws, because target is cleared here before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder outlive its views without keeping them
    // reachable.
    target.imgUpLoad = null;
    target.tvDesc = null;
    target.imgDelete = null;
    target.imgPlay = null;
  }
}
