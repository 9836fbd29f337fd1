/*
 * Butter Knife binding for an organisation row. The constructor finds each of the thirteen
 * annotated views under the row's root by id, checks its class and stores it in the holder; unbind
 * nulls every one of them. It keeps no listeners, so unbinding only clears fields.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class MyOrgFansHolder_ViewBinding implements Unbinder {
  private MyOrgFansHolder target;

  @UiThread
  public MyOrgFansHolder_ViewBinding(MyOrgFansHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw
    // IllegalStateException at bind time, naming the field in its message.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvAdvNumber = Utils.findRequiredViewAsType(source, R.id.tv_adv_number, "field 'tvAdvNumber'", TextView.class);
    target.tvCopNumber = Utils.findRequiredViewAsType(source, R.id.tv_cop_number, "field 'tvCopNumber'", TextView.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
    target.imgOrg = Utils.findRequiredViewAsType(source, R.id.img_org, "field 'imgOrg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgFlag'", ImageView.class);
    target.tvOrgEnsuer = Utils.findRequiredViewAsType(source, R.id.tv_org_call_num, "field 'tvOrgEnsuer'", TextView.class);
    // The two call layouts are bound as LinearLayout, so their layout elements must be that class
    // or a subclass.
    target.llOrgCall = Utils.findRequiredViewAsType(source, R.id.ll_org_call, "field 'llOrgCall'", LinearLayout.class);
    target.llNomalCall = Utils.findRequiredViewAsType(source, R.id.ll_nomal_call, "field 'llNomalCall'", LinearLayout.class);
    target.tvNomalCallNum = Utils.findRequiredViewAsType(source, R.id.tv_nomal_call_num, "field 'tvNomalCallNum'", TextView.class);
    target.tvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'tvOtype'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrgFansHolder target = this.target;
    // The target reference is the only state here; once it is nulled, a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvAdvNumber = null;
    target.tvCopNumber = null;
    target.tvNotify = null;
    target.imgOrg = null;
    target.tvName = null;
    target.imgFlag = null;
    target.tvOrgEnsuer = null;
    target.llOrgCall = null;
    target.llNomalCall = null;
    target.tvNomalCallNum = null;
    target.tvOtype = null;
    target.tvAddress = null;
  }
}
