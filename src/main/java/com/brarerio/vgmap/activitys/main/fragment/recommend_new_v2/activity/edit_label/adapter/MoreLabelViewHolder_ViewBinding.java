/*
 * Connects a MoreLabelViewHolder to its item layout. The constructor finds the required tv_label
 * TextView and stores it in the holder's tvLabel field, and unbind clears that field again.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class MoreLabelViewHolder_ViewBinding implements Unbinder {
  private MoreLabelViewHolder target;

  @UiThread
  public MoreLabelViewHolder_ViewBinding(MoreLabelViewHolder target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreLabelViewHolder target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
