/*
 * Binds five views of OrgGuaranteeActivity, looked up by id under a root view, into the activity's
 * fields, and clears those fields again on unbind. The one-argument constructor uses the window's
 * decor view as the root, so the activity's content must already be set. Each lookup throws if its
 * view is missing or has another type, so a layout without any of these ids fails at bind time.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;
import com.brarerio.vgmap.weigets.TwoSelectedBar;

public class OrgGuaranteeActivity_ViewBinding implements Unbinder {
  private OrgGuaranteeActivity target;

  @UiThread
  public OrgGuaranteeActivity_ViewBinding(OrgGuaranteeActivity target) {
    // Delegates with the decor view so that the whole window hierarchy is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgGuaranteeActivity_ViewBinding(OrgGuaranteeActivity target, View source) {
    this.target = target;

    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", SelectedOrgTopBar.class);
    target.twoSelect = Utils.findRequiredViewAsType(source, R.id.twoSelect, "field 'twoSelect'", TwoSelectedBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgGuaranteeActivity target = this.target;
    // unbind may run only once: the first call nulls target, and any later call throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topOrgBar = null;
    target.twoSelect = null;
    target.viewpager = null;
    target.pb = null;
    target.rlRefresh = null;
  }
}
