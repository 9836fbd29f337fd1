/*
 * Connects a GrayTextViewHolder to its layout: the constructor finds the change_org_filter_view
 * child of source and stores it in the holder's field, and unbind clears that field again.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.widgets.ChangeOrgFilterView;

public class GrayTextViewHolder_ViewBinding implements Unbinder {
  private GrayTextViewHolder target;

  @UiThread
  public GrayTextViewHolder_ViewBinding(GrayTextViewHolder target, View source) {
    this.target = target;

    // Fails if the layout has no view with that id or the view is not a ChangeOrgFilterView.
    target.changeOrgFilterView = Utils.findRequiredViewAsType(source, R.id.change_org_filter_view, "field 'changeOrgFilterView'", ChangeOrgFilterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrayTextViewHolder target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeOrgFilterView = null;
  }
}
