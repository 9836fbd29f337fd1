/*
 * Binds NewGridImageViewHolder's three fields to the img_interact_detail_photo, rl_body and
 * icon_play views inside source, and unbind clears them again.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class NewGridImageViewHolder_ViewBinding implements Unbinder {
  private NewGridImageViewHolder target;

  @UiThread
  public NewGridImageViewHolder_ViewBinding(NewGridImageViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, so the layout must
    // contain all three views with these types.
    target.imgDetailPhoto = Utils.findRequiredViewAsType(source, R.id.img_interact_detail_photo, "field 'imgDetailPhoto'", ImageView.class);
    target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
    target.imgIconPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'imgIconPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGridImageViewHolder target = this.target;
    // Nulling target before the fields makes a second unbind throw IllegalStateException rather
    // than quietly run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDetailPhoto = null;
    target.rlBody = null;
    target.imgIconPlay = null;
  }
}
