/*
 * Assigns the five views of a one-image news row to an AllOneImageNewsViewHolder when constructed,
 * and nulls them again on unbind(), which may be called only once.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class AllOneImageNewsViewHolder_ViewBinding implements Unbinder {
  private AllOneImageNewsViewHolder target;

  /**
   * Each lookup is required and type-checked, so the layout must contain all five ids with
   * matching view classes, or construction throws.
   */
  @UiThread
  public AllOneImageNewsViewHolder_ViewBinding(AllOneImageNewsViewHolder target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOneImageNewsViewHolder target = this.target;
    // Throws on a repeated unbind() because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder drops its view references.
    target.imgPic = null;
    target.tvTitle = null;
    target.tvCreateName = null;
    target.tvTime = null;
    target.tvOrgName = null;
  }
}
