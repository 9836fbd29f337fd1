/*
 * Butter Knife view binding for CreditEnsureLaunchFragment. After the base binding runs, the
 * constructor looks up the loading text, the count label and the empty-state container by id and
 * assigns them to the fragment. findRequiredViewAsType throws if a view is missing or of another
 * type. unbind nulls those fields before the base class clears its own, and a second unbind throws
 * IllegalStateException.
 */
package com.brarerio.vgmap.activitys.ensure.launch;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class CreditEnsureLaunchFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private CreditEnsureLaunchFragment target;

  @UiThread
  public CreditEnsureLaunchFragment_ViewBinding(CreditEnsureLaunchFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.tvOrgNum = Utils.findRequiredViewAsType(source, R.id.tv_org_num, "field 'tvOrgNum'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreditEnsureLaunchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoading = null;
    target.tvOrgNum = null;
    target.llNoData = null;

    super.unbind();
  }
}
