/*
 * Connects the row holder's four view fields to views inside the item view passed as source, and
 * clears them on unbind; a missing required view makes the lookup throw.
 */
package com.brarerio.vgmap.activitys.company.develop_history.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class DevelopHistoryViewHolder_ViewBinding implements Unbinder {
  private DevelopHistoryViewHolder target;

  @UiThread
  public DevelopHistoryViewHolder_ViewBinding(DevelopHistoryViewHolder target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    // mViewBottom is a plain View, so it is looked up without a type check.
    target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
    target.mLlAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'mLlAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevelopHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the null check.
    this.target = null;

    target.mTvTime = null;
    target.mTvDetail = null;
    target.mViewBottom = null;
    target.mLlAll = null;
  }
}
