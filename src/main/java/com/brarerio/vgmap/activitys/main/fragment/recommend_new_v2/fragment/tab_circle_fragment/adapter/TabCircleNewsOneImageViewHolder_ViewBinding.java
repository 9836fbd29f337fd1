/*
 * Binds the five views of the one-image news row to TabCircleNewsOneImageViewHolder by id, and
 * unbind clears them again. Only one unbind is allowed per binding object.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class TabCircleNewsOneImageViewHolder_ViewBinding implements Unbinder {
  private TabCircleNewsOneImageViewHolder target;

  /**
   * Throws if any of the five ids is missing from source or belongs to a view of another class.
   * The quoted field name appears in that error.
   */
  @UiThread
  public TabCircleNewsOneImageViewHolder_ViewBinding(TabCircleNewsOneImageViewHolder target,
      View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabCircleNewsOneImageViewHolder target = this.target;
    // A repeated unbind throws, because the holder reference was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor assigned.
    target.imgPic = null;
    target.tvTitle = null;
    target.tvCreateName = null;
    target.tvTime = null;
    target.tvOrgName = null;
  }
}
