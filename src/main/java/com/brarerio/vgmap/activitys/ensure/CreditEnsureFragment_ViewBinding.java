/*
 * Binds three views from the fragment's own layout on top of what the base binding sets. unbind
 * clears them before the base unbind runs, and a second call throws because target is already
 * null.
 */
package com.brarerio.vgmap.activitys.ensure;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class CreditEnsureFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private CreditEnsureFragment target;

  @UiThread
  public CreditEnsureFragment_ViewBinding(CreditEnsureFragment target, View source) {
    // The base binding runs first, so the inherited fields are set before these three.
    super(target, source);

    this.target = target;

    target.tvOrgNum = Utils.findRequiredViewAsType(source, R.id.tv_org_num, "field 'tvOrgNum'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
  }

  @Override
  public void unbind() {
    CreditEnsureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgNum = null;
    target.llNoData = null;
    target.tvLoading = null;

    super.unbind();
  }
}
