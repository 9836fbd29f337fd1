/*
 * Points the holder's three ImageView fields at views in the inflated row and clears them on
 * unbind. The constructor needs a row containing img_publish, icon_play and img_del of type
 * ImageView; findRequiredViewAsType throws if one is missing or has another type. unbind works
 * once, and a second call throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PublishUploadImageViewHolder_ViewBinding implements Unbinder {
  private PublishUploadImageViewHolder target;

  @UiThread
  public PublishUploadImageViewHolder_ViewBinding(PublishUploadImageViewHolder target,
      View source) {
    this.target = target;

    target.imgPublish = Utils.findRequiredViewAsType(source, R.id.img_publish, "field 'imgPublish'", ImageView.class);
    target.imgIconPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'imgIconPlay'", ImageView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'imgDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishUploadImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the guard above.
    this.target = null;

    // The holder then keeps no references to the row's image views.
    target.imgPublish = null;
    target.imgIconPlay = null;
    target.imgDel = null;
  }
}
