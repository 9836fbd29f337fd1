/*
 * Connects AddEditDisplaylActivity's annotated fields and click handler to views looked up by id
 * in a source view. The constructor assigns each bound field and gives the edit and upload buttons
 * debounced listeners that forward to onViewClicked, keeping references to those two views. unbind
 * clears the target's fields, removes the two listeners and refuses to run twice. webView is not
 * bound here, since the activity creates it in code.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start.add_edit_display;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SharingControlView;
import com.brarerio.vgmap.weigets.TopBar;

public class AddEditDisplaylActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private AddEditDisplaylActivity target;

  /**
   * Kept only so unbind can remove the edit button's click listener.
   */
  private View view2131299123;

  /**
   * Kept only so unbind can remove the upload button's click listener.
   */
  private View view2131299895;

  @UiThread
  public AddEditDisplaylActivity_ViewBinding(AddEditDisplaylActivity target) {
    // Without an explicit source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditDisplaylActivity_ViewBinding(final AddEditDisplaylActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of another type makes this lookup throw, with a message naming the
    // field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.frameWebview = Utils.findRequiredViewAsType(source, R.id.frame_webview, "field 'frameWebview'", FrameLayout.class);
    // The edit button is looked up once, then cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_edit_startAdd, "field 'tvEditStartAdd' and method 'onViewClicked'");
    target.tvEditStartAdd = Utils.castView(view, R.id.tv_edit_startAdd, "field 'tvEditStartAdd'", TextView.class);
    view2131299123 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not start the
    // edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_startAdd, "field 'tvUploadStartAdd' and method 'onViewClicked'");
    target.tvUploadStartAdd = Utils.castView(view, R.id.tv_upload_startAdd, "field 'tvUploadStartAdd'", TextView.class);
    view2131299895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.selfShare = Utils.findRequiredViewAsType(source, R.id.self_share, "field 'selfShare'", SharingControlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditDisplaylActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.frameWebview = null;
    target.tvEditStartAdd = null;
    target.tvUploadStartAdd = null;
    target.relBottom = null;
    target.pb = null;
    target.rlRefresh = null;
    target.selfShare = null;

    // Removing the listeners stops clicks from reaching the activity once it is unbound.
    view2131299123.setOnClickListener(null);
    view2131299123 = null;
    view2131299895.setOnClickListener(null);
    view2131299895 = null;
  }
}
