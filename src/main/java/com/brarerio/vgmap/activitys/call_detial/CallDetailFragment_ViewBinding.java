/*
 * Binds the four view fields that CallDetailFragment declares, after the base list fragment
 * binding has bound its own from the same root view. unbind throws if called twice, clears these
 * four fields first and then lets the base binding clear the rest.
 */
package com.brarerio.vgmap.activitys.call_detial;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class CallDetailFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private CallDetailFragment target;

  @UiThread
  public CallDetailFragment_ViewBinding(CallDetailFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails at once if the fragment layout lacks one of these ids or gives
    // it another view type.
    target.tvOrgNum = Utils.findRequiredViewAsType(source, R.id.tv_org_num, "field 'tvOrgNum'", TextView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvNodate = Utils.findRequiredViewAsType(source, R.id.tv_nodate, "field 'tvNodate'", TextView.class);
  }

  @Override
  public void unbind() {
    CallDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgNum = null;
    target.llNodata = null;
    target.srl = null;
    target.tvNodate = null;

    super.unbind();
  }
}
