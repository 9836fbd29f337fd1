/*
 * Wires the eight views of a three-image news row into TabRecommendeNewsThreeImageViewHolder's
 * fields. The constructor finds each view by id under the row's root view, and unbind sets each
 * field back to null. unbind is allowed once, and a repeat call throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class TabRecommendeNewsThreeImageViewHolder_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, which marks the binding as released.
   */
  private TabRecommendeNewsThreeImageViewHolder target;

  /**
   * Every lookup is required, so a missing id or a mismatched widget type throws, naming the
   * quoted field. Earlier assignments stay in place if a later one fails.
   */
  @UiThread
  public TabRecommendeNewsThreeImageViewHolder_ViewBinding(
      TabRecommendeNewsThreeImageViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImgs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a repeated unbind hits the null check and throws.
    TabRecommendeNewsThreeImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.tvOrgName = null;
    target.tvCreateName = null;
    target.tvTime = null;
    target.llImgs = null;
  }
}
