/*
 * Looks up the top bar and view pager of an AllForumsActivity by id and stores them in the
 * activity's fields. unbind clears those fields again. The one-argument constructor searches the
 * window's decor view.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SwitchTopBar;

public class AllForumsActivity_ViewBinding implements Unbinder {
  private AllForumsActivity target;

  @UiThread
  public AllForumsActivity_ViewBinding(AllForumsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllForumsActivity_ViewBinding(AllForumsActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SwitchTopBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllForumsActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind on the same binding
    // reaches this check and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.viewPager = null;
  }
}
