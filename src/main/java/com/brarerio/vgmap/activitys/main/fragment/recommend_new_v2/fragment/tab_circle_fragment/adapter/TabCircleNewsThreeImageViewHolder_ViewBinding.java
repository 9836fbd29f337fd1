/*
 * Binds the eight views of the three-image news row to TabCircleNewsThreeImageViewHolder by id,
 * and unbind clears them again. The constructor has to run before unbind, and each binding object
 * can be unbound only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class TabCircleNewsThreeImageViewHolder_ViewBinding implements Unbinder {
  private TabCircleNewsThreeImageViewHolder target;

  /**
   * Must run on the UI thread. If any of the eight ids is missing from source or belongs to a view
   * of another class, the lookup throws and names the field. The layout and the holder fields
   * therefore have to change together.
   */
  @UiThread
  public TabCircleNewsThreeImageViewHolder_ViewBinding(TabCircleNewsThreeImageViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The container is bound separately from the three image views inside it, because the holder
    // hides the whole group through this one view.
    target.llImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImgs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabCircleNewsThreeImageViewHolder target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing, so a double release
    // is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eight fields the constructor set, so the holder no longer references the row
    // views.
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
