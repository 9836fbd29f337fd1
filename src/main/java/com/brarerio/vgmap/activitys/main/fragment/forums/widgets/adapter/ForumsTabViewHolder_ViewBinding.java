/*
 * Fills the three view fields of a ForumsTabViewHolder from its item view by id and clears them on
 * unbind. The indicator is fetched with findRequiredView as a plain View, while the other two are
 * type-checked. Any missing id makes construction throw.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.widgets.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ForumsTabViewHolder_ViewBinding implements Unbinder {
  private ForumsTabViewHolder target;

  @UiThread
  public ForumsTabViewHolder_ViewBinding(ForumsTabViewHolder target, View source) {
    this.target = target;

    target.mTvTabName = Utils.findRequiredViewAsType(source, R.id.tv_tab_name, "field 'mTvTabName'", TextView.class);
    target.mIndicator = Utils.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mRlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'mRlTab'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumsTabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a second unbind throw instead of quietly nulling the fields
    // again.
    this.target = null;

    target.mTvTabName = null;
    target.mIndicator = null;
    target.mRlTab = null;
  }
}
