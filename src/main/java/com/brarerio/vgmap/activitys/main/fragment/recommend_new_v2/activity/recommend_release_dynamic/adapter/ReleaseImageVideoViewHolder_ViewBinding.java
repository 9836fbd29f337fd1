/*
 * Connects the holder's four view fields to views in its item layout and later clears them. The
 * constructor looks up each id in source and casts the result, failing if a view is missing or of
 * another type. unbind nulls the fields.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ReleaseImageVideoViewHolder_ViewBinding implements Unbinder {
  private ReleaseImageVideoViewHolder target;

  @UiThread
  public ReleaseImageVideoViewHolder_ViewBinding(ReleaseImageVideoViewHolder target, View source) {
    this.target = target;

    target.imgUpLoad = Utils.findRequiredViewAsType(source, R.id.img_upload, "field 'imgUpLoad'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseImageVideoViewHolder target = this.target;
    // A second unbind finds target already null and fails here, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUpLoad = null;
    target.tvDesc = null;
    target.imgDelete = null;
    target.imgPlay = null;
  }
}
