/*
 * Connects PayAttentionNormalIdentityHeadViewHolder's two image fields to its layout and clears
 * them again in unbind, which may be called only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PayAttentionNormalIdentityHeadViewHolder_ViewBinding implements Unbinder {
  private PayAttentionNormalIdentityHeadViewHolder target;

  @UiThread
  public PayAttentionNormalIdentityHeadViewHolder_ViewBinding(
      PayAttentionNormalIdentityHeadViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing under source, or if the view is not an ImageView.
    target.imgBackGround = Utils.findRequiredViewAsType(source, R.id.img_back_ground, "field 'imgBackGround'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAttentionNormalIdentityHeadViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackGround = null;
    target.imgDelete = null;
  }
}
