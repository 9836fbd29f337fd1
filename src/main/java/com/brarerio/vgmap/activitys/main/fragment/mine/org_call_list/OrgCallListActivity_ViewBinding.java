/*
 * Injects OrgCallListActivity's annotated views. The one-argument constructor searches from the
 * window's decor view, and the two-argument one searches from any given root. unbind nulls those
 * fields and the stored target.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;

public class OrgCallListActivity_ViewBinding implements Unbinder {
  private OrgCallListActivity target;

  @UiThread
  public OrgCallListActivity_ViewBinding(OrgCallListActivity target) {
    // The decor view is the window's top-level view, so every view in the activity's layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgCallListActivity_ViewBinding(OrgCallListActivity target, View source) {
    this.target = target;

    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", SelectedOrgTopBar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    // viewTop is declared as a plain View, so findRequiredView is used with no class to cast to;
    // it still throws if the id is absent.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgCallListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topOrgBar = null;
    target.frameLayout = null;
    target.pb = null;
    target.rlRefresh = null;
    target.viewTop = null;
  }
}
