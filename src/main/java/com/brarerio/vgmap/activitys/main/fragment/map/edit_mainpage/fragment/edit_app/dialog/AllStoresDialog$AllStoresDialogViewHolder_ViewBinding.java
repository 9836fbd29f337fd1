/*
 * Connects the three fields of a store-list row holder to views under the given row root, and
 * clears them on unbind. The text views are looked up with a type check. The divider is fetched as
 * a plain View, so any view type with that id is accepted. A missing id throws during binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class AllStoresDialog$AllStoresDialogViewHolder_ViewBinding implements Unbinder {
  private AllStoresDialog.AllStoresDialogViewHolder target;

  @UiThread
  public AllStoresDialog$AllStoresDialogViewHolder_ViewBinding(
      AllStoresDialog.AllStoresDialogViewHolder target, View source) {
    this.target = target;

    target.tvDialogAllStores = Utils.findRequiredViewAsType(source, R.id.tv_dialog_all_stores, "field 'tvDialogAllStores'", TextView.class);
    target.tvDialogAllStoresNum = Utils.findRequiredViewAsType(source, R.id.tv_dialog_all_stores_num, "field 'tvDialogAllStoresNum'", TextView.class);
    target.viewDividerItem = Utils.findRequiredView(source, R.id.view_divider_item, "field 'viewDividerItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AllStoresDialog.AllStoresDialogViewHolder target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogAllStores = null;
    target.tvDialogAllStoresNum = null;
    target.viewDividerItem = null;
  }
}
