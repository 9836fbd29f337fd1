/*
 * Connects LocalUpLoadViewHolder's imgLocal field to the img_local view in the item layout and
 * clears it again on unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.fragment.local_upload.adpater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class LocalUpLoadViewHolder_ViewBinding implements Unbinder {
  private LocalUpLoadViewHolder target;

  @UiThread
  public LocalUpLoadViewHolder_ViewBinding(LocalUpLoadViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the layout lacks
    // img_local or that view is not an ImageView.
    target.imgLocal = Utils.findRequiredViewAsType(source, R.id.img_local, "field 'imgLocal'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalUpLoadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a second unbind hits the check above and throws.
    this.target = null;

    target.imgLocal = null;
  }
}
