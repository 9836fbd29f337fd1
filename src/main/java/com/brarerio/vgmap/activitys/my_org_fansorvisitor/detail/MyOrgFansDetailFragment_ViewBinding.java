/*
 * Butter Knife binding for MyOrgFansDetailFragment, built on BaseListFragment_ViewBinding. The
 * constructor lets the parent binding run first, then assigns this fragment's seven own views by
 * id. unbind clears those fields and then calls the parent's unbind.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;
import com.brarerio.vgmap.weigets.TopBar;

public class MyOrgFansDetailFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * This class's reference to the fragment; it becomes null after unbind.
   */
  private MyOrgFansDetailFragment target;

  @UiThread
  public MyOrgFansDetailFragment_ViewBinding(MyOrgFansDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'll_refresh'", LinearLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.tb_org_fans, "field 'topBar'", TopBar.class);
    target.tv_org_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tv_org_fans'", TextView.class);
    target.tv_ad_fans_count = Utils.findRequiredViewAsType(source, R.id.tv_ad_fans_count, "field 'tv_ad_fans_count'", TextView.class);
    target.tv_cop_fans_count = Utils.findRequiredViewAsType(source, R.id.tv_cop_fans_count, "field 'tv_cop_fans_count'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ll_org_fans = Utils.findRequiredViewAsType(source, R.id.ll_org_fans, "field 'll_org_fans'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOrgFansDetailFragment target = this.target;
    // A second unbind throws here, before it reaches the parent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_refresh = null;
    target.topBar = null;
    target.tv_org_fans = null;
    target.tv_ad_fans_count = null;
    target.tv_cop_fans_count = null;
    target.llNoData = null;
    target.ll_org_fans = null;

    // The parent's unbind runs last, after this class has cleared its fields, which reverses the
    // constructor's order.
    super.unbind();
  }
}
