/*
 * Looks up six views of the select-work-place screen in a view tree and stores them in the
 * activity's fields, then clears those fields again on unbind. The one-argument constructor
 * searches the window's decor view, so the activity's content view must be set before it runs.
 * Each lookup requires its id to exist with the given type, and the quoted field name is used in
 * the failure message.
 */
package com.brarerio.vgmap.activitys.company.edit_company.select_workplace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.ExpandableLayout;
import com.brarerio.vgmap.weigets.TopBar;

public class SelectWorkPlaceActivity_ViewBinding implements Unbinder {
  private SelectWorkPlaceActivity target;

  @UiThread
  public SelectWorkPlaceActivity_ViewBinding(SelectWorkPlaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectWorkPlaceActivity_ViewBinding(SelectWorkPlaceActivity target, View source) {
    // The target is kept so that unbind can later clear the same activity's fields.
    this.target = target;

    target.rvProvince = Utils.findRequiredViewAsType(source, R.id.recycler_province, "field 'rvProvince'", RecyclerView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.recycler_city, "field 'rvCity'", RecyclerView.class);
    target.rvSelectCity = Utils.findRequiredViewAsType(source, R.id.recycler_city_title, "field 'rvSelectCity'", RecyclerView.class);
    target.tags = Utils.findRequiredViewAsType(source, R.id.layout_tags_work, "field 'tags'", ExpandableLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tvChangeSort = Utils.findRequiredViewAsType(source, R.id.tv_adjust, "field 'tvChangeSort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectWorkPlaceActivity target = this.target;
    // A second call finds the target already null and throws, so each binding object can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even this binding no longer holds
    // the activity.
    this.target = null;

    target.rvProvince = null;
    target.rvCity = null;
    target.rvSelectCity = null;
    target.tags = null;
    target.topBar = null;
    target.tvChangeSort = null;
  }
}
