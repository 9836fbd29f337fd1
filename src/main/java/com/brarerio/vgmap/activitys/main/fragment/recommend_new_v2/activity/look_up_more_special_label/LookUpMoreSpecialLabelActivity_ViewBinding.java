/*
 * Connects LookUpMoreSpecialLabelActivity's four view fields to the views in its layout and
 * disconnects them again; the one-argument constructor searches the window's decor view, and
 * unbind nulls the fields so the views are no longer held.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.look_up_more_special_label;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class LookUpMoreSpecialLabelActivity_ViewBinding implements Unbinder {
  private LookUpMoreSpecialLabelActivity target;

  @UiThread
  public LookUpMoreSpecialLabelActivity_ViewBinding(LookUpMoreSpecialLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookUpMoreSpecialLabelActivity_ViewBinding(LookUpMoreSpecialLabelActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails at binding time. The
    // rl_refresh view is bound as a LinearLayout.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookUpMoreSpecialLabelActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerView = null;
    target.llNoData = null;
    target.llRefresh = null;
  }
}
