/*
 * Connects a NoDataViewHolder to its layout by finding no_data_view in source and storing it in
 * the holder; unbind clears it.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;

public class NoDataViewHolder_ViewBinding implements Unbinder {
  private NoDataViewHolder target;

  @UiThread
  public NoDataViewHolder_ViewBinding(NoDataViewHolder target, View source) {
    this.target = target;

    // Fails if the layout has no view with that id or the view is not a NoDataView.
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoDataViewHolder target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataView = null;
  }
}
