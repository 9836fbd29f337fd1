/*
 * Binds NearByMainFragment's spacer, top bar and pager from the fragment's inflated view and
 * clears them on unbind. Only the two-argument constructor exists, so the caller must pass the
 * fragment's root view. A missing id or a wrong class throws during binding, and a second unbind
 * throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SwitchTopBar;

public class NearByMainFragment_ViewBinding implements Unbinder {
  private NearByMainFragment target;

  @UiThread
  public NearByMainFragment_ViewBinding(NearByMainFragment target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SwitchTopBar.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.topBar = null;
    target.vp = null;
  }
}
