package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment;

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

public class ConcernOrgNewMessageActivity_ViewBinding implements Unbinder {
  private ConcernOrgNewMessageActivity target;

  @UiThread
  public ConcernOrgNewMessageActivity_ViewBinding(ConcernOrgNewMessageActivity target) {
    // Uses the window's decor view as the root for all four lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConcernOrgNewMessageActivity_ViewBinding(ConcernOrgNewMessageActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view's type differs. The
    // quoted name appears in that message.
    target.selectedOrgTopbar = Utils.findRequiredViewAsType(source, R.id.selected_org_topbar, "field 'selectedOrgTopbar'", SelectedOrgTopBar.class);
    target.twoSelectedBar = Utils.findRequiredViewAsType(source, R.id.two_selected_bar, "field 'twoSelectedBar'", TwoSelectedBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConcernOrgNewMessageActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat call hits the check above.
    this.target = null;

    target.selectedOrgTopbar = null;
    target.twoSelectedBar = null;
    target.viewPager = null;
    target.rlRefresh = null;
  }
}
