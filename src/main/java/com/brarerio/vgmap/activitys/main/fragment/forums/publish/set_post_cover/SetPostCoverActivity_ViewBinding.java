/*
 * Connects SetPostCoverActivity's annotated fields to views looked up by id under a root view, by
 * default the window's decor view. It also routes debounced taps on the cover image to
 * onViewClicked. unbind reverses this by nulling the fields and the click listener.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.set_post_cover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class SetPostCoverActivity_ViewBinding implements Unbinder {
  private SetPostCoverActivity target;

  private View imgCoverView;

  @UiThread
  public SetPostCoverActivity_ViewBinding(SetPostCoverActivity target) {
    // The one-argument form uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPostCoverActivity_ViewBinding(final SetPostCoverActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvPostTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'tvPostTitle'", TextView.class);
    // The view is looked up once and used both as the imgCover field and as the click target, kept
    // in imgCoverView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.img_cover, "field 'imgCover' and method 'onViewClicked'");
    target.imgCover = Utils.castView(view, R.id.img_cover, "field 'imgCover'", ImageView.class);
    imgCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvAddhint = Utils.findRequiredViewAsType(source, R.id.tv_addhint, "field 'tvAddhint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPostCoverActivity target = this.target;
    // Clearing target first makes a second unbind call fail fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvPostTitle = null;
    target.imgCover = null;
    target.tvAddhint = null;

    imgCoverView.setOnClickListener(null);
    imgCoverView = null;
  }
}
