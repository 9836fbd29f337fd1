/*
 * Connects CreditEnsureViewHolder's @BindView fields to views of an inflated row. The constructor
 * finds each id in source and assigns the matching field, and unbind nulls them all again.
 */
package com.brarerio.vgmap.activitys.ensure.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class CreditEnsureViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CreditEnsureViewHolder target;

  @UiThread
  public CreditEnsureViewHolder_ViewBinding(CreditEnsureViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in the message, when the id is absent or the view is
    // not the expected class, so the row layout must hold all twelve ids. Unlike the launch
    // binding, there is no body view here.
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.imgOrg = Utils.findRequiredViewAsType(source, R.id.img_org, "field 'imgOrg'", ImageView.class);
    target.imgTest = Utils.findRequiredViewAsType(source, R.id.img_test, "field 'imgTest'", ImageView.class);
    target.tvCreatedTime = Utils.findRequiredViewAsType(source, R.id.tv_created_time, "field 'tvCreatedTime'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imgEnsureRable = Utils.findRequiredViewAsType(source, R.id.img_ensure_table, "field 'imgEnsureRable'", ImageView.class);
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgFlag'", ImageView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.llEnsureitem = Utils.findRequiredViewAsType(source, R.id.ll_ensure_item, "field 'llEnsureitem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because this.target is cleared before the views are nulled, a second unbind throws
    // IllegalStateException rather than nulling again.
    CreditEnsureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgName = null;
    target.imgOrg = null;
    target.imgTest = null;
    target.tvCreatedTime = null;
    target.imgDelete = null;
    target.imgEnsureRable = null;
    target.imgFlag = null;
    target.tvFansNum = null;
    target.tvLabel = null;
    target.tvDistance = null;
    target.tvMsg = null;
    target.llEnsureitem = null;
  }
}
