/*
 * Binds the header holder's single grid view by id and clears it on unbind, following
 * ButterKnife's Unbinder contract.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoScrollGridView;

public class RecommendHeaderViewHolder_ViewBinding implements Unbinder {
  private RecommendHeaderViewHolder target;

  @UiThread
  public RecommendHeaderViewHolder_ViewBinding(RecommendHeaderViewHolder target, View source) {
    this.target = target;

    target.mScrollGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mScrollGridView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendHeaderViewHolder target = this.target;
    // Throws on a second unbind; target is nulled first so every repeat call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollGridView = null;
  }
}
