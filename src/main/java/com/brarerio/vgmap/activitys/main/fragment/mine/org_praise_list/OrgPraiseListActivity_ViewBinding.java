/*
 * Binds the activity's four view fields from a root view and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as that root. Each lookup is required, so
 * a missing id or a view of another type makes binding fail instead of leaving a null field.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_praise_list;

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

public class OrgPraiseListActivity_ViewBinding implements Unbinder {
  private OrgPraiseListActivity target;

  @UiThread
  public OrgPraiseListActivity_ViewBinding(OrgPraiseListActivity target) {
    // Delegates to the two-argument constructor with the decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgPraiseListActivity_ViewBinding(OrgPraiseListActivity target, View source) {
    this.target = target;

    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", SelectedOrgTopBar.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgPraiseListActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topOrgBar = null;
    target.pb = null;
    target.rlRefresh = null;
    target.frameLayout = null;
  }
}
