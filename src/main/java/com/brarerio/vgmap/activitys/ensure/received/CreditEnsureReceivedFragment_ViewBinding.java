/*
 * Butter Knife view binding for CreditEnsureReceivedFragment. After the base binding runs, the
 * constructor finds six views by id and assigns them to the fragment's fields: the refresh layout,
 * the empty-state image and text, the loading text, the count label and the empty-state container.
 * findRequiredViewAsType throws if a view is missing or not of the expected type. unbind clears
 * those six fields before the base class clears its own. Calling unbind twice throws
 * IllegalStateException because target is nulled on the first call.
 */
package com.brarerio.vgmap.activitys.ensure.received;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class CreditEnsureReceivedFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private CreditEnsureReceivedFragment target;

  @UiThread
  public CreditEnsureReceivedFragment_ViewBinding(CreditEnsureReceivedFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.tvOrgNum = Utils.findRequiredViewAsType(source, R.id.tv_org_num, "field 'tvOrgNum'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreditEnsureReceivedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.tvLoading = null;
    target.tvOrgNum = null;
    target.llNoData = null;

    super.unbind();
  }
}
