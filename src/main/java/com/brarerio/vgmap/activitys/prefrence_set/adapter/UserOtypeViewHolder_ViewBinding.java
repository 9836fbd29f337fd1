/*
 * Fills UserOtypeViewHolder's label field from the row layout and resolves its two color resources
 * through the row's context into int fields. unbind nulls only the TextView; the color ints
 * remain, and a second call throws because target is already null.
 */
package com.brarerio.vgmap.activitys.prefrence_set.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class UserOtypeViewHolder_ViewBinding implements Unbinder {
  private UserOtypeViewHolder target;

  @UiThread
  public UserOtypeViewHolder_ViewBinding(UserOtypeViewHolder target, View source) {
    this.target = target;

    // Throws if tv_otype is absent or is not a TextView.
    target.mTvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'mTvOtype'", TextView.class);
    Context context = source.getContext();
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
    target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_005);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOtypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOtype = null;
  }
}
