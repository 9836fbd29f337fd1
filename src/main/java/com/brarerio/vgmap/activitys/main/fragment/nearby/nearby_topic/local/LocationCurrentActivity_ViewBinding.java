/*
 * Binds LocationCurrentActivity's top bar, search box and list fields to their views by id, and
 * clears them again on unbind. The one-argument constructor looks in the activity's decor view.
 * unbind can run only once: a second call throws, because target has already been set to null.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.local;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class LocationCurrentActivity_ViewBinding implements Unbinder {
  private LocationCurrentActivity target;

  @UiThread
  public LocationCurrentActivity_ViewBinding(LocationCurrentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationCurrentActivity_ViewBinding(LocationCurrentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must contain all three views.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etSearchKey'", EditText.class);
    target.rvLocationItem = Utils.findRequiredViewAsType(source, R.id.rv_location_item, "field 'rvLocationItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationCurrentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etSearchKey = null;
    target.rvLocationItem = null;
  }
}
