/*
 * Connects ShowPhotoPermissionDialog to its inflated layout. It looks up the five views by id and
 * stores them in the dialog's fields. It gives the close, cancel and confirm views debounced click
 * listeners that all forward to onViewClicked, and the dialog tells the three apart by view id.
 * unbind reverses all of this exactly once.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.postdetail_reply.permission_dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ShowPhotoPermissionDialog_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, and is used as the marker that the binding is still live.
   */
  private ShowPhotoPermissionDialog target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View viewImgClose;

  private View viewTvCancel;

  private View viewTvConfirm;

  @UiThread
  public ShowPhotoPermissionDialog_ViewBinding(final ShowPhotoPermissionDialog target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout has no view with this id, so a renamed id
    // shows up as soon as the dialog is shown.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    // The debouncing listener drops a second tap that arrives before it resets, so a double tap
    // does not dismiss the dialog or open settings twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPhotoPermissionDialog target = this.target;
    // A second call throws instead of running on null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, even though the cleanup below uses the
    // local copy.
    this.target = null;

    target.imgClose = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // The listeners capture the dialog, so they are removed before the view references are
    // dropped.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
