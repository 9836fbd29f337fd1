/*
 * Connects PayAttentionOrgIdentityHeadViewHolder's background image and four count texts to its
 * layout. The constructor finds and casts each view. unbind clears them and may run only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PayAttentionOrgIdentityHeadViewHolder_ViewBinding implements Unbinder {
  private PayAttentionOrgIdentityHeadViewHolder target;

  @UiThread
  public PayAttentionOrgIdentityHeadViewHolder_ViewBinding(
      PayAttentionOrgIdentityHeadViewHolder target, View source) {
    // Kept so unbind can reach the holder's fields; set to null on the first unbind.
    this.target = target;

    // Each lookup throws if the id is absent under source, or if the view does not match the class
    // given.
    target.imgBackGround = Utils.findRequiredViewAsType(source, R.id.img_back_ground, "field 'imgBackGround'", ImageView.class);
    target.tvMyGuar = Utils.findRequiredViewAsType(source, R.id.tv_my_guar, "field 'tvMyGuar'", TextView.class);
    target.tvCoverGuar = Utils.findRequiredViewAsType(source, R.id.tv_cover_guar, "field 'tvCoverGuar'", TextView.class);
    target.tvMyFans = Utils.findRequiredViewAsType(source, R.id.tv_my_fans, "field 'tvMyFans'", TextView.class);
    target.tvNearyFans = Utils.findRequiredViewAsType(source, R.id.tv_neary_fans, "field 'tvNearyFans'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAttentionOrgIdentityHeadViewHolder target = this.target;
    // Throws on a repeated unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the holder object lives on.
    target.imgBackGround = null;
    target.tvMyGuar = null;
    target.tvCoverGuar = null;
    target.tvMyFans = null;
    target.tvNearyFans = null;
  }
}
