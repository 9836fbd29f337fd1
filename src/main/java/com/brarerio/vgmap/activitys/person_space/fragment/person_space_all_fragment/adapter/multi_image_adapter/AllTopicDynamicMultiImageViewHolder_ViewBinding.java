/*
 * Looks up the holder's three views by id and assigns them to its fields when constructed, then
 * nulls them out in unbind. findRequiredViewAsType throws if a view is missing from the layout or
 * has a different type, so the layout must contain all three ids with matching classes.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.adapter.multi_image_adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class AllTopicDynamicMultiImageViewHolder_ViewBinding implements Unbinder {
  private AllTopicDynamicMultiImageViewHolder target;

  @UiThread
  public AllTopicDynamicMultiImageViewHolder_ViewBinding(AllTopicDynamicMultiImageViewHolder target,
      View source) {
    this.target = target;

    target.imgDetailPhoto = Utils.findRequiredViewAsType(source, R.id.img_interact_detail_photo, "field 'imgDetailPhoto'", ImageView.class);
    target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
    target.imgIconPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'imgIconPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTopicDynamicMultiImageViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets a repeated call be detected by the check above.
    this.target = null;

    target.imgDetailPhoto = null;
    target.rlBody = null;
    target.imgIconPlay = null;
  }
}
