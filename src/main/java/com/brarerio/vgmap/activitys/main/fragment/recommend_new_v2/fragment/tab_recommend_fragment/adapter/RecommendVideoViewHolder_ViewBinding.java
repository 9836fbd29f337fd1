/*
 * Attaches the four image views of RecommendVideoViewHolder by id when constructed and nulls them
 * on unbind. Each lookup is required, so a layout that lacks any of these ids, or holds a
 * non-ImageView under one, fails at construction rather than at first bind.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class RecommendVideoViewHolder_ViewBinding implements Unbinder {
  private RecommendVideoViewHolder target;

  @UiThread
  public RecommendVideoViewHolder_ViewBinding(RecommendVideoViewHolder target, View source) {
    this.target = target;

    target.imgVideoOne = Utils.findRequiredViewAsType(source, R.id.img_video_one, "field 'imgVideoOne'", ImageView.class);
    target.imgVideoTwo = Utils.findRequiredViewAsType(source, R.id.img_video_two, "field 'imgVideoTwo'", ImageView.class);
    target.imgUserLogoOne = Utils.findRequiredViewAsType(source, R.id.img_user_logo_one, "field 'imgUserLogoOne'", ImageView.class);
    target.imgUserLogoTwo = Utils.findRequiredViewAsType(source, R.id.img_user_logo_two, "field 'imgUserLogoTwo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and then nulling the field makes a repeated unbind throw instead
    // of clearing the fields twice.
    RecommendVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideoOne = null;
    target.imgVideoTwo = null;
    target.imgUserLogoOne = null;
    target.imgUserLogoTwo = null;
  }
}
