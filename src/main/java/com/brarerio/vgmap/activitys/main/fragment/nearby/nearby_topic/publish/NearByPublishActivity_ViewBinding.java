/*
 * Binds the publish screen's two top bars and pager from its layout and clears them again; the
 * one-argument constructor searches the activity's decor view.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SwitchTopBar;
import com.brarerio.vgmap.weigets.TopBar;

public class NearByPublishActivity_ViewBinding implements Unbinder {
  private NearByPublishActivity target;

  @UiThread
  public NearByPublishActivity_ViewBinding(NearByPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearByPublishActivity_ViewBinding(NearByPublishActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view is of another class.
    target.switchTopBar = Utils.findRequiredViewAsType(source, R.id.nearby_publish_topbar, "field 'switchTopBar'", SwitchTopBar.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByPublishActivity target = this.target;
    // Throws on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchTopBar = null;
    target.topBar = null;
    target.viewPager = null;
  }
}
