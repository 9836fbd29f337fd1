/*
 * Binds the four view fields of OrgReserveConsultActivity by id, either from the activity's decor
 * view or from a given root, and unbind sets them back to null. Lookups are required and
 * type-checked, failing at bind time with the field name.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;
import com.brarerio.vgmap.weigets.TwoSelectedBar;

public class OrgReserveConsultActivity_ViewBinding implements Unbinder {
  private OrgReserveConsultActivity target;

  @UiThread
  public OrgReserveConsultActivity_ViewBinding(OrgReserveConsultActivity target) {
    // The one-argument form searches the whole window, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgReserveConsultActivity_ViewBinding(OrgReserveConsultActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.selected_org_topbar, "field 'mTopBar'", SelectedOrgTopBar.class);
    target.mTwoSelectedBar = Utils.findRequiredViewAsType(source, R.id.two_selected_bar, "field 'mTwoSelectedBar'", TwoSelectedBar.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mRLRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRLRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgReserveConsultActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTwoSelectedBar = null;
    target.mViewpager = null;
    target.mRLRefresh = null;
  }
}
