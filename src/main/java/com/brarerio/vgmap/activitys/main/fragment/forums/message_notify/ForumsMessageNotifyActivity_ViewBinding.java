/*
 * Looks up the TopBar, TwoSelectedBar and ViewPager of a ForumsMessageNotifyActivity by id and
 * stores them in its fields, which initView relies on. unbind nulls the same three fields. Lookups
 * use the window's decor view unless a source view is passed, and a second unbind throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.message_notify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;
import com.brarerio.vgmap.weigets.TwoSelectedBar;

public class ForumsMessageNotifyActivity_ViewBinding implements Unbinder {
  private ForumsMessageNotifyActivity target;

  @UiThread
  public ForumsMessageNotifyActivity_ViewBinding(ForumsMessageNotifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumsMessageNotifyActivity_ViewBinding(ForumsMessageNotifyActivity target, View source) {
    this.target = target;

    // Each lookup fails at construction if the layout lacks the id or the view has a different
    // type, so a layout change must be matched here.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TopBar.class);
    target.twoSelect = Utils.findRequiredViewAsType(source, R.id.twoSelect, "field 'twoSelect'", TwoSelectedBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumsMessageNotifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.twoSelect = null;
    target.viewpager = null;
  }
}
