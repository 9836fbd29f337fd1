/*
 * Finds the activity's top bar, two-tab bar and pager by id and stores them in its fields, then
 * clears those fields on unbind. findRequiredViewAsType throws when a view is missing or is of
 * another type.
 */
package com.brarerio.vgmap.activitys.visitor_records;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;
import com.brarerio.vgmap.weigets.TwoSelectedBar;

public class VisitorsRecordActivity_ViewBinding implements Unbinder {
  private VisitorsRecordActivity target;

  @UiThread
  public VisitorsRecordActivity_ViewBinding(VisitorsRecordActivity target) {
    // With no explicit root, the window's decor view is searched, so all three views must be in
    // the layout the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorsRecordActivity_ViewBinding(VisitorsRecordActivity target, View source) {
    this.target = target;

    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", SelectedOrgTopBar.class);
    target.twoSelect = Utils.findRequiredViewAsType(source, R.id.twoSelect, "field 'twoSelect'", TwoSelectedBar.class);
    target.visitorViewpager = Utils.findRequiredViewAsType(source, R.id.visitor_viewpager, "field 'visitorViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorsRecordActivity target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topOrgBar = null;
    target.twoSelect = null;
    target.visitorViewpager = null;
  }
}
