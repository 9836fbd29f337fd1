/*
 * Connects OrgInviteCollageActivity's view fields and its invite click handler to views in the
 * activity layout, and undoes that in unbind. The constructor looks up each required view by id
 * and fails with the quoted field name when a view is missing or has the wrong type. unbind clears
 * every field and the click listener, so the activity no longer holds the views.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_inviting_collage;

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
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;

public class OrgInviteCollageActivity_ViewBinding implements Unbinder {
  private OrgInviteCollageActivity target;

  private View relInviteView;

  @UiThread
  public OrgInviteCollageActivity_ViewBinding(OrgInviteCollageActivity target) {
    // When only the activity is given, lookups start from the window's decor view, which contains
    // the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgInviteCollageActivity_ViewBinding(final OrgInviteCollageActivity target, View source) {
    this.target = target;

    View view;
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.tvInviteWoker = Utils.findRequiredViewAsType(source, R.id.tv_invite_woker, "field 'tvInviteWoker'", TextView.class);
    // Looked up as a plain view first because the same view serves both the relInvite field and
    // the click handler.
    view = Utils.findRequiredView(source, R.id.rel_invite, "field 'relInvite' and method 'onViewClicked'");
    target.relInvite = Utils.castView(view, R.id.rel_invite, "field 'relInvite'", RelativeLayout.class);
    relInviteView = view;
    // The debouncing listener drops further debounced clicks until this one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", SelectedOrgTopBar.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgInviteCollageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.tvInviteWoker = null;
    target.relInvite = null;
    target.topOrgBar = null;
    target.pb = null;
    target.rlRefresh = null;

    // Uses the saved reference because target.relInvite has just been cleared.
    relInviteView.setOnClickListener(null);
    relInviteView = null;
  }
}
