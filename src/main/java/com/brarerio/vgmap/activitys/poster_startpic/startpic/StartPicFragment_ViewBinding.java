/*
 * Binds srl, rlRefresh and llNoData of a StartPicFragment from its root view after the base
 * binding runs, and clears them again on unbind.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class StartPicFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private StartPicFragment target;

  @UiThread
  public StartPicFragment_ViewBinding(StartPicFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type; the quoted field
    // name is used in that error.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StartPicFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rlRefresh = null;
    target.llNoData = null;

    super.unbind();
  }
}
