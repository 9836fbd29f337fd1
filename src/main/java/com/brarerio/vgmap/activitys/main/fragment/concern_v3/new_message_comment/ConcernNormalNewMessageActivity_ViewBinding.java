/*
 * Butter Knife binding that fills the activity's four @BindView fields from the view tree and
 * clears them again on unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment;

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

public class ConcernNormalNewMessageActivity_ViewBinding implements Unbinder {
  private ConcernNormalNewMessageActivity target;

  @UiThread
  public ConcernNormalNewMessageActivity_ViewBinding(ConcernNormalNewMessageActivity target) {
    // With only the activity given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConcernNormalNewMessageActivity_ViewBinding(ConcernNormalNewMessageActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view has another
    // type. The quoted field name is used in that error message.
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.twoSelectedBar = Utils.findRequiredViewAsType(source, R.id.two_selected_bar, "field 'twoSelectedBar'", TwoSelectedBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConcernNormalNewMessageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call is caught by the check above.
    this.target = null;

    target.rlRefresh = null;
    target.topBar = null;
    target.twoSelectedBar = null;
    target.viewpager = null;
  }
}
