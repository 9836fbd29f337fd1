/*
 * Connects the fields of LaunchGuaranteeViewwHolder to views inside a row, and later disconnects
 * them, following Butter Knife's Unbinder contract. The constructor looks up each @BindView id
 * inside the source view and writes the result straight into the holder's package-private fields.
 * The holder's constructor already reads imgDelete, so this binding has to be done before then.
 * unbind reverses the work exactly once: it nulls every field it set and drops its own reference
 * to the holder.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.RoundFiveRadiusImageView;

public class LaunchGuaranteeViewwHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private LaunchGuaranteeViewwHolder target;

  @UiThread
  public LaunchGuaranteeViewwHolder_ViewBinding(LaunchGuaranteeViewwHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field when the id is missing from
    // the layout or the view is not of the given class. A mismatched layout therefore fails at
    // bind time instead of leaving a null field.
    target.tvOrgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tvOrgname'", TextView.class);
    target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_orgLogo, "field 'imgOrgLogo'", RoundFiveRadiusImageView.class);
    // viewNewPoint is declared as a plain View, so it is looked up without a type check.
    target.viewNewPoint = Utils.findRequiredView(source, R.id.view_newPoint, "field 'viewNewPoint'");
    target.imgAddV = Utils.findRequiredViewAsType(source, R.id.img_addV, "field 'imgAddV'", ImageView.class);
    target.tvOthersOrgname = Utils.findRequiredViewAsType(source, R.id.tv_others_orgname, "field 'tvOthersOrgname'", TextView.class);
    target.imgHubaoLable = Utils.findRequiredViewAsType(source, R.id.img_hubao_lable, "field 'imgHubaoLable'", ImageView.class);
    target.tvOtypes = Utils.findRequiredViewAsType(source, R.id.tv_otypes, "field 'tvOtypes'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.tvUname = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'tvUname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchGuaranteeViewwHolder target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so this binding no longer holds the holder either.
    this.target = null;

    // Every field assigned in the constructor is cleared here. A field added to or removed from
    // one list has to change in the other as well.
    target.tvOrgname = null;
    target.imgOrgLogo = null;
    target.viewNewPoint = null;
    target.imgAddV = null;
    target.tvOthersOrgname = null;
    target.imgHubaoLable = null;
    target.tvOtypes = null;
    target.tvDistance = null;
    target.tvFansCount = null;
    target.tvContent = null;
    target.rlContent = null;
    target.tvCreateTime = null;
    target.imgDelete = null;
    target.tvUname = null;
  }
}
