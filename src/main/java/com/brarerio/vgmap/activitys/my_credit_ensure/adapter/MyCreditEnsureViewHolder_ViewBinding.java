/*
 * Injects the row views into a MyCreditEnsureViewHolder's fields by id, and clears them again. The
 * constructor looks up all thirteen views inside the row's source view and assigns them. unbind
 * may run only once per binding; a second call throws.
 */
package com.brarerio.vgmap.activitys.my_credit_ensure.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class MyCreditEnsureViewHolder_ViewBinding implements Unbinder {
  private MyCreditEnsureViewHolder target;

  @UiThread
  public MyCreditEnsureViewHolder_ViewBinding(MyCreditEnsureViewHolder target, View source) {
    // The target is kept so that unbind can later null the same holder's fields.
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or the view has another type, so each id must exist in list_item_nearby_org.
    target.tvOrgCallNum = Utils.findRequiredViewAsType(source, R.id.tv_org_call_num, "field 'tvOrgCallNum'", TextView.class);
    target.tvNormalCallNum = Utils.findRequiredViewAsType(source, R.id.tv_nomal_call_num, "field 'tvNormalCallNum'", TextView.class);
    target.llOrgCall = Utils.findRequiredViewAsType(source, R.id.ll_org_call, "field 'llOrgCall'", LinearLayout.class);
    target.llNormalCall = Utils.findRequiredViewAsType(source, R.id.ll_nomal_call, "field 'llNormalCall'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'tvOtype'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.imgOrg = Utils.findRequiredViewAsType(source, R.id.img_org, "field 'imgOrg'", ImageView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgLevel'", ImageView.class);
    target.imgNewLable = Utils.findRequiredViewAsType(source, R.id.img_new_lable, "field 'imgNewLable'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCreditEnsureViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder.
    this.target = null;

    // Each injected field is set to null so the holder stops referencing the views.
    target.tvOrgCallNum = null;
    target.tvNormalCallNum = null;
    target.llOrgCall = null;
    target.llNormalCall = null;
    target.tvName = null;
    target.tvOtype = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.imgOrg = null;
    target.body = null;
    target.tvDistance = null;
    target.imgLevel = null;
    target.imgNewLable = null;
  }
}
