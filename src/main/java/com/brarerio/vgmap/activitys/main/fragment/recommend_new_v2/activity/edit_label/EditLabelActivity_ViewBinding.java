/*
 * Connects EditLabelActivity's recycler view, top bar and refresh layout to views found by id, and
 * clears them again in unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class EditLabelActivity_ViewBinding implements Unbinder {
  private EditLabelActivity target;

  @UiThread
  public EditLabelActivity_ViewBinding(EditLabelActivity target) {
    // With no source view given, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditLabelActivity_ViewBinding(EditLabelActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditLabelActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.topBar = null;
    target.llRefresh = null;
  }
}
