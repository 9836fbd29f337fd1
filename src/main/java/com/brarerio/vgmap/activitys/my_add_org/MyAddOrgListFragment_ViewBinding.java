/*
 * Butter Knife binding for MyAddOrgListFragment. After the base binding runs, the constructor
 * finds the count text, the rl_refresh row and the empty view by id and assigns them to the
 * fragment; unbind nulls these fields and then calls the base unbind.
 */
package com.brarerio.vgmap.activitys.my_add_org;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class MyAddOrgListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private MyAddOrgListFragment target;

  @UiThread
  public MyAddOrgListFragment_ViewBinding(MyAddOrgListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.orgSum = Utils.findRequiredViewAsType(source, R.id.tv_org_sum, "field 'orgSum'", TextView.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyAddOrgListFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orgSum = null;
    target.llRefresh = null;
    target.llNoData = null;

    super.unbind();
  }
}
