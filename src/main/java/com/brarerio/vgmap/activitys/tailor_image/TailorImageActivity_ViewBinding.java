/*
 * Connects the views of an image-clipping screen to fields of the activity, and sends taps on the
 * cancel and clip text views to the activity's single onViewClicked method. The constructor finds
 * each required view in the source view and stores it in the activity. It also keeps the two
 * tappable views, so unbind can later remove their listeners. unbind clears every field and
 * listener it set, and calling it a second time throws.
 */
package com.brarerio.vgmap.activitys.tailor_image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.ClipImageView;

public class TailorImageActivity_ViewBinding implements Unbinder {
  private TailorImageActivity target;

  private View tvCancelView;

  private View tvClipView;

  @UiThread
  public TailorImageActivity_ViewBinding(TailorImageActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TailorImageActivity_ViewBinding(final TailorImageActivity target, View source) {
    this.target = target;

    View view;
    target.mClipImageView = Utils.findRequiredViewAsType(source, R.id.clip_image_view, "field 'mClipImageView'", ClipImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener filters out rapid repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clip, "field 'mTvClip' and method 'onViewClicked'");
    target.mTvClip = Utils.castView(view, R.id.tv_clip, "field 'mTvClip'", TextView.class);
    tvClipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TailorImageActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mClipImageView = null;
    target.mTvCancel = null;
    target.mTvClip = null;
    target.mBottom = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvClipView.setOnClickListener(null);
    tvClipView = null;
  }
}
