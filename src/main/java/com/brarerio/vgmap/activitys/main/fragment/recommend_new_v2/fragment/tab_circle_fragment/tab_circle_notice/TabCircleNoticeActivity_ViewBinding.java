/*
 * Binds the three view fields of TabCircleNoticeActivity by finding R.id.top, R.id.twoSelect and
 * R.id.viewpager under a root view, and clears them again in unbind. The one-argument constructor
 * uses the window's decor view as that root.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;
import com.brarerio.vgmap.weigets.TwoSelectedBar;

public class TabCircleNoticeActivity_ViewBinding implements Unbinder {
  private TabCircleNoticeActivity target;

  @UiThread
  public TabCircleNoticeActivity_ViewBinding(TabCircleNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabCircleNoticeActivity_ViewBinding(TabCircleNoticeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, so a
    // mismatched layout fails at bind time.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TopBar.class);
    target.twoSelect = Utils.findRequiredViewAsType(source, R.id.twoSelect, "field 'twoSelect'", TwoSelectedBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabCircleNoticeActivity target = this.target;
    // unbind works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.twoSelect = null;
    target.viewpager = null;
  }
}
