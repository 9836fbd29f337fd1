/*
 * Butter Knife binding that runs the base binding first, then assigns topBar and llRefresh from
 * the given view; unbind nulls both before clearing the base fields and throws
 * IllegalStateException on a second call.
 */
package com.brarerio.vgmap.activitys.my_credit_ensure;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;
import com.brarerio.vgmap.weigets.TopBar;

public class MyCreditEnsureFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private MyCreditEnsureFragment target;

  @UiThread
  public MyCreditEnsureFragment_ViewBinding(MyCreditEnsureFragment target, View source) {
    super(target, source);

    this.target = target;

    // R.id.top maps to topBar and R.id.rl_refresh to llRefresh, and either id missing from the
    // layout makes construction throw.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top, "field 'topBar'", TopBar.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCreditEnsureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.llRefresh = null;

    super.unbind();
  }
}
