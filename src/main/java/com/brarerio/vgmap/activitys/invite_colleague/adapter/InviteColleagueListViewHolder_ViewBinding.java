/*
 * Finds the logo, name and badge views in an organisation row and stores them in the holder.
 * unbind clears them and refuses a second call.
 */
package com.brarerio.vgmap.activitys.invite_colleague.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

/**
 * Binds one organisation row of the colleague list.
 */
public class InviteColleagueListViewHolder_ViewBinding implements Unbinder {
  private InviteColleagueListViewHolder target;

  @UiThread
  public InviteColleagueListViewHolder_ViewBinding(InviteColleagueListViewHolder target, View source) {
    // Kept only so that unbind can clear these fields later.
    this.target = target;

    // A missing id or a view of the wrong type throws with the quoted field name.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
    target.tvRedCount = Utils.findRequiredViewAsType(source, R.id.tv_red_count, "field 'tvRedCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteColleagueListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.tvOname = null;
    target.tvRedCount = null;
  }
}
