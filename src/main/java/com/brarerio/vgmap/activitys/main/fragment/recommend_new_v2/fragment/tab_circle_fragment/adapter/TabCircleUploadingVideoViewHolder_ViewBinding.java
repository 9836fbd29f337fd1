/*
 * Looks up the uploading row's progress bar, hide text and cover image by id, stores them in the
 * holder's fields, and nulls them again on unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class TabCircleUploadingVideoViewHolder_ViewBinding implements Unbinder {
  private TabCircleUploadingVideoViewHolder target;

  @UiThread
  public TabCircleUploadingVideoViewHolder_ViewBinding(TabCircleUploadingVideoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view tree or the view has another type; the
    // quoted field name goes into that error message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_horizontal, "field 'progressBar'", ProgressBar.class);
    target.tvHide = Utils.findRequiredViewAsType(source, R.id.tv_hide, "field 'tvHide'", TextView.class);
    target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'imgVideoCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabCircleUploadingVideoViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvHide = null;
    target.imgVideoCover = null;
  }
}
