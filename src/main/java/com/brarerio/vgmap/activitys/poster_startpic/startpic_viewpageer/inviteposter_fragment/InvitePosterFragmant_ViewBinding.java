/*
 * Binds the fragment's view fields from its inflated layout and sends clicks on the edit text and
 * download image to onViewClicked. The constructor looks up each view by id and fails if one is
 * missing or has the wrong type. unbind reverses the work: it clears the fields and detaches both
 * click listeners. It may run only once per binding.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic_viewpageer.inviteposter_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SharingControlView;

public class InvitePosterFragmant_ViewBinding implements Unbinder {
  private InvitePosterFragmant target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View tvEditSelfView;

  private View imgDowmloadView;

  @UiThread
  public InvitePosterFragmant_ViewBinding(final InvitePosterFragmant target, View source) {
    this.target = target;

    View view;
    target.frameWebview = Utils.findRequiredViewAsType(source, R.id.frame_webview, "field 'frameWebview'", FrameLayout.class);
    target.selfShare = Utils.findRequiredViewAsType(source, R.id.self_share, "field 'selfShare'", SharingControlView.class);
    // One id feeds both a field and the click method, so the view is found once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_edit_self, "field 'tvEditSelf' and method 'onViewClicked'");
    target.tvEditSelf = Utils.castView(view, R.id.tv_edit_self, "field 'tvEditSelf'", TextView.class);
    tvEditSelfView = view;
    // The debouncing listener filters out rapid repeated clicks and passes each accepted click to
    // onViewClicked with the clicked view, which onViewClicked switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.img_dowmload, "field 'imgDowmload' and method 'onViewClicked'");
    target.imgDowmload = Utils.castView(view, R.id.img_dowmload, "field 'imgDowmload'", ImageView.class);
    imgDowmloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitePosterFragmant target = this.target;
    // target being null means unbind already ran, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameWebview = null;
    target.selfShare = null;
    target.tvEditSelf = null;
    target.relBottom = null;
    target.pb = null;
    target.rlRefresh = null;
    target.progress = null;
    target.imgDowmload = null;

    // Removing the listeners stops the views from holding a reference back to the fragment.
    tvEditSelfView.setOnClickListener(null);
    tvEditSelfView = null;
    imgDowmloadView.setOnClickListener(null);
    imgDowmloadView = null;
  }
}
