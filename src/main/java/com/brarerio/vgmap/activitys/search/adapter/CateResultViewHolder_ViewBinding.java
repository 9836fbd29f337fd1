/*
 * Finds the two text views of a category row in the row's view and assigns them to the holder;
 * unbind clears them again.
 */
package com.brarerio.vgmap.activitys.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class CateResultViewHolder_ViewBinding implements Unbinder {
  private CateResultViewHolder target;

  @UiThread
  public CateResultViewHolder_ViewBinding(CateResultViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or the view is not a
    // TextView.
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tvCate'", TextView.class);
    target.tvResultNum = Utils.findRequiredViewAsType(source, R.id.tv_result_num, "field 'tvResultNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateResultViewHolder target = this.target;
    // A second unbind throws here because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCate = null;
    target.tvResultNum = null;
  }
}
