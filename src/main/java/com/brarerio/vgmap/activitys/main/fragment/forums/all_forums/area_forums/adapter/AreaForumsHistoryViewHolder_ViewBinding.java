/*
 * Connects AreaForumsHistoryViewHolder's tvHisDetail field to its TextView in the row view on
 * construction, and clears it again on unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class AreaForumsHistoryViewHolder_ViewBinding implements Unbinder {
  private AreaForumsHistoryViewHolder target;

  @UiThread
  public AreaForumsHistoryViewHolder_ViewBinding(AreaForumsHistoryViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or is not a TextView, and the quoted
    // field name appears in that error.
    target.tvHisDetail = Utils.findRequiredViewAsType(source, R.id.tv_his_detail, "field 'tvHisDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaForumsHistoryViewHolder target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHisDetail = null;
  }
}
