/*
 * Finds the refresh layout, top bar, two-tab bar and pager of NearByNewMessageActivity by id and
 * stores them in its fields; unbind clears them. The one-argument constructor searches the
 * window's decor view, so it can run only after the activity's content view is set. A missing id
 * or a view of another class throws during binding. target is nulled on the first unbind, so any
 * repeated call fails with IllegalStateException.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;
import com.brarerio.vgmap.weigets.TwoSelectedBar;

public class NearByNewMessageActivity_ViewBinding implements Unbinder {
  private NearByNewMessageActivity target;

  @UiThread
  public NearByNewMessageActivity_ViewBinding(NearByNewMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearByNewMessageActivity_ViewBinding(NearByNewMessageActivity target, View source) {
    this.target = target;

    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.twoSelectedBar = Utils.findRequiredViewAsType(source, R.id.two_selected_bar, "field 'twoSelectedBar'", TwoSelectedBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByNewMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRefresh = null;
    target.topBar = null;
    target.twoSelectedBar = null;
    target.viewpager = null;
  }
}
