/*
 * Butter Knife binding for the activity. The one-argument constructor binds against the window's
 * decor view. The two-argument constructor assigns topBar and rcl from the given view. With no
 * base binding, unbind only nulls these two fields and throws IllegalStateException if called
 * twice.
 */
package com.brarerio.vgmap.activitys.my_credit_ensure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class SelectMyOrgEnsureActivity_ViewBinding implements Unbinder {
  private SelectMyOrgEnsureActivity target;

  @UiThread
  public SelectMyOrgEnsureActivity_ViewBinding(SelectMyOrgEnsureActivity target) {
    // The decor view is the window's root, so the ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMyOrgEnsureActivity_ViewBinding(SelectMyOrgEnsureActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    // findRequiredViewAsType throws if R.id.rcl is missing or is not a RecyclerView, so the
    // activity layout must contain both views.
    target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'rcl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMyOrgEnsureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rcl = null;
  }
}
