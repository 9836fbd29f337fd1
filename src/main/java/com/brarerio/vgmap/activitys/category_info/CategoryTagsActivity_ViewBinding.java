/*
 * Binds four views of CategoryTagsActivity's layout into its fields through ButterKnife and clears
 * them again on unbind. Each lookup is required, so a missing id or a view of another type fails
 * when the binding is built rather than later when the field is used.
 */
package com.brarerio.vgmap.activitys.category_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class CategoryTagsActivity_ViewBinding implements Unbinder {
  private CategoryTagsActivity target;

  @UiThread
  public CategoryTagsActivity_ViewBinding(CategoryTagsActivity target) {
    // With no view given, lookups run against the window's decor view, so the layout must already
    // be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryTagsActivity_ViewBinding(CategoryTagsActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sort_left, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sort_right, "field 'rightRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryTagsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvSelected = null;
    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
  }
}
