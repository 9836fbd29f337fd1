/*
 * Generated ButterKnife binder for InterestTagViewHolder: the constructor looks up the required
 * tag TextView in the row, and unbind nulls it and drops the holder reference.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class InterestTagViewHolder_ViewBinding implements Unbinder {
  private InterestTagViewHolder target;

  @UiThread
  public InterestTagViewHolder_ViewBinding(InterestTagViewHolder target, View source) {
    this.target = target;

    target.tvInterestTag = Utils.findRequiredViewAsType(source, R.id.tv_interest_tag, "field 'tvInterestTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestTagViewHolder target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInterestTag = null;
  }
}
