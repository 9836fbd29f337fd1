/*
 * Finds and assigns the tag holder's three bound views in UserTypeViewHolder by resource id, and
 * nulls them on unbind.
 */
package com.brarerio.vgmap.activitys.edit_personl_msg.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class UserTypeViewHolder_ViewBinding implements Unbinder {
  private UserTypeViewHolder target;

  @UiThread
  public UserTypeViewHolder_ViewBinding(UserTypeViewHolder target, View source) {
    this.target = target;

    target.mTvUsertype = Utils.findRequiredViewAsType(source, R.id.tv_usertype, "field 'mTvUsertype'", TextView.class);
    target.mRelShowAll = Utils.findRequiredViewAsType(source, R.id.rel_showAll, "field 'mRelShowAll'", RelativeLayout.class);
    target.mLlAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'mLlAll'", LinearLayout.class);
  }

  /**
   * Clears the target reference before the fields. A repeated unbind then throws instead of
   * passing silently.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUsertype = null;
    target.mRelShowAll = null;
    target.mLlAll = null;
  }
}
