/*
 * Binds SettingCoverActivity's views for ButterKnife. It looks up each required view under a root
 * view and assigns it to the activity's fields, and it routes clicks on the two tab labels and the
 * two indicator views to onViewClicked. It keeps its own references to those four clickable views
 * so that unbind can detach their listeners after clearing the activity's fields.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoScrollViewPager;
import com.brarerio.vgmap.weigets.TopBar;

public class SettingCoverActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and cleared by unbind; null afterwards marks the binding as released.
   */
  private SettingCoverActivity target;

  private View tvVideoClipView;
  private View tvLocalUploadView;
  private View viewVideoClipView;
  private View viewLocalUploadView;

  @UiThread
  public SettingCoverActivity_ViewBinding(SettingCoverActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingCoverActivity_ViewBinding(final SettingCoverActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing or the view has the wrong type,
    // and the error message names the field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.tv_video_clip, "field 'tvVideoClip' and method 'onViewClicked'");
    target.tvVideoClip = Utils.castView(view, R.id.tv_video_clip, "field 'tvVideoClip'", TextView.class);
    tvVideoClipView = view;
    // The debouncing listener ignores further clicks until its posted re-enable has run on the
    // main thread, so quick repeated taps produce one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_local_upload, "field 'tvLocalUpload' and method 'onViewClicked'");
    target.tvLocalUpload = Utils.castView(view, R.id.tv_local_upload, "field 'tvLocalUpload'", TextView.class);
    tvLocalUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_video_clip, "field 'viewVideoClip' and method 'onViewClicked'");
    // The indicator views are bound as plain View with no cast, since the activity only changes
    // their visibility.
    target.viewVideoClip = view;
    viewVideoClipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_local_upload, "field 'viewLocalUpload' and method 'onViewClicked'");
    target.viewLocalUpload = view;
    viewLocalUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'imgVideoCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingCoverActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvVideoClip = null;
    target.tvLocalUpload = null;
    target.viewVideoClip = null;
    target.viewLocalUpload = null;
    target.viewPager = null;
    target.imgVideoCover = null;

    // Removing the listeners drops the click callbacks' references back to the activity.
    tvVideoClipView.setOnClickListener(null);
    tvVideoClipView = null;
    tvLocalUploadView.setOnClickListener(null);
    tvLocalUploadView = null;
    viewVideoClipView.setOnClickListener(null);
    viewVideoClipView = null;
    viewLocalUploadView.setOnClickListener(null);
    viewLocalUploadView = null;
  }
}
