/*
 * Binds the activity's ViewPager field by looking up its id in the window's decor view, and clears
 * it again on unbind. unbind may be called only once: a second call throws, because target is
 * already null.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic_viewpageer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class StartPicViewPagerActivity_ViewBinding implements Unbinder {
  private StartPicViewPagerActivity target;

  @UiThread
  public StartPicViewPagerActivity_ViewBinding(StartPicViewPagerActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartPicViewPagerActivity_ViewBinding(StartPicViewPagerActivity target, View source) {
    this.target = target;

    target.startpicViewpager = Utils.findRequiredViewAsType(source, R.id.startpic_viewpager, "field 'startpicViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartPicViewPagerActivity target = this.target;
    // Clearing target first makes repeated unbinds fail fast instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startpicViewpager = null;
  }
}
