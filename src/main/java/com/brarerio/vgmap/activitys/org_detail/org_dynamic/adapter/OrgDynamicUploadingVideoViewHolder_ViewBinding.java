/*
 * Binds the uploading-video holder's progress bar, hide text and cover image by id, and nulls them
 * on unbind. Each lookup throws if its id is missing or the view has another class. Unbind nulls
 * target first, so calling it twice throws.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class OrgDynamicUploadingVideoViewHolder_ViewBinding implements Unbinder {
  private OrgDynamicUploadingVideoViewHolder target;

  @UiThread
  public OrgDynamicUploadingVideoViewHolder_ViewBinding(OrgDynamicUploadingVideoViewHolder target,
      View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_horizontal, "field 'progressBar'", ProgressBar.class);
    target.tvHide = Utils.findRequiredViewAsType(source, R.id.tv_hide, "field 'tvHide'", TextView.class);
    target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'imgVideoCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgDynamicUploadingVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvHide = null;
    target.imgVideoCover = null;
  }
}
