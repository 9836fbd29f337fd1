/*
 * Extends the base list binding: the super constructor binds the base views first, then this class
 * finds the no-data and refresh layouts; unbind clears these two fields before passing control to
 * the base unbind.
 */
package com.brarerio.vgmap.activitys.org_interact.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class InteractMessageListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private InteractMessageListFragment target;

  @UiThread
  public InteractMessageListFragment_ViewBinding(InteractMessageListFragment target, View source) {
    // Called first so the base fields are bound before the fragment's own lookups.
    super(target, source);

    this.target = target;

    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // The rl_refresh view is cast to LinearLayout, so the layout must declare it as one or the
    // cast throws.
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InteractMessageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.llRefresh = null;

    // Called last, after this class's own double-unbind check, so a repeated call throws before
    // the base runs.
    super.unbind();
  }
}
