/*
 * Binds the refresh and empty-state layouts of ScanRecordListFragment on top of the fields bound
 * by BaseListFragment_ViewBinding. The base binding runs first on construction, and on unbind the
 * fields declared here are cleared before the base class clears its own.
 */
package com.brarerio.vgmap.activitys.scan_record;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class ScanRecordListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private ScanRecordListFragment target;

  @UiThread
  public ScanRecordListFragment_ViewBinding(ScanRecordListFragment target, View source) {
    // The base class binds the inherited list views first, including the refresh layout used in
    // initData3.
    super(target, source);

    this.target = target;

    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScanRecordListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRefresh = null;
    target.llNoData = null;

    // The base unbind runs last; calling unbind a second time throws before reaching it.
    super.unbind();
  }
}
