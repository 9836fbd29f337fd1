/*
 * Generated ButterKnife binder that wires the three row views of AttentionOrgListViewHolder from
 * the inflated row. unbind later clears them, and it may run only once per binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class AttentionOrgListViewHolder_ViewBinding implements Unbinder {
  private AttentionOrgListViewHolder target;

  @UiThread
  public AttentionOrgListViewHolder_ViewBinding(AttentionOrgListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the layout or the view has
    // another type. The quoted field name only labels that error message.
    target.mImgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'mImgOrgLogo'", ImageView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionOrgListViewHolder target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binder no longer holds on to the
    // holder.
    this.target = null;

    target.mImgOrgLogo = null;
    target.mTvOrgName = null;
    target.mTvLabel = null;
  }
}
