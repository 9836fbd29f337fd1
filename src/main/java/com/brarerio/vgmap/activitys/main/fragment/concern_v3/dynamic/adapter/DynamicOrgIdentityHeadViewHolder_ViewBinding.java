/*
 * Binds the five header views of a DynamicOrgIdentityHeadViewHolder by looking each one up by id
 * under the given root view and storing it in the holder's matching field, then releases them in
 * unbind(). The constructor must run before unbind(), and unbind() works only once, because it
 * clears the target reference so that a second call throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class DynamicOrgIdentityHeadViewHolder_ViewBinding implements Unbinder {
  private DynamicOrgIdentityHeadViewHolder target;

  @UiThread
  public DynamicOrgIdentityHeadViewHolder_ViewBinding(DynamicOrgIdentityHeadViewHolder target,
      View source) {
    this.target = target;

    target.imgBackGround = Utils.findRequiredViewAsType(source, R.id.img_back_ground, "field 'imgBackGround'", ImageView.class);
    target.tvMyGuar = Utils.findRequiredViewAsType(source, R.id.tv_my_guar, "field 'tvMyGuar'", TextView.class);
    target.tvCoverGuar = Utils.findRequiredViewAsType(source, R.id.tv_cover_guar, "field 'tvCoverGuar'", TextView.class);
    target.tvMyFans = Utils.findRequiredViewAsType(source, R.id.tv_my_fans, "field 'tvMyFans'", TextView.class);
    target.tvNearyFans = Utils.findRequiredViewAsType(source, R.id.tv_neary_fans, "field 'tvNearyFans'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicOrgIdentityHeadViewHolder target = this.target;
    // A null target means unbind() already ran, and failing loudly stops a double release from
    // passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackGround = null;
    target.tvMyGuar = null;
    target.tvCoverGuar = null;
    target.tvMyFans = null;
    target.tvNearyFans = null;
  }
}
