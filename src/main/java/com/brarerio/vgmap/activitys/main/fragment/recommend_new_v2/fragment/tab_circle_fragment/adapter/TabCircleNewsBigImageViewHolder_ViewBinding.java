/*
 * Binds the five views of the big-image news row to TabCircleNewsBigImageViewHolder by id, and
 * unbind clears them again. unbind may run only once per binding object, after the constructor.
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

public class TabCircleNewsBigImageViewHolder_ViewBinding implements Unbinder {
  private TabCircleNewsBigImageViewHolder target;

  /**
   * Throws if any of the five ids is missing from source or belongs to a view of another class,
   * and names the affected field in the message.
   */
  @UiThread
  public TabCircleNewsBigImageViewHolder_ViewBinding(TabCircleNewsBigImageViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBigPic = Utils.findRequiredViewAsType(source, R.id.img_big_pic, "field 'imgBigPic'", ImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabCircleNewsBigImageViewHolder target = this.target;
    // Calling unbind a second time throws IllegalStateException, because the holder reference is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here so the holder stops referencing the row
    // views.
    target.tvTitle = null;
    target.imgBigPic = null;
    target.tvOrgName = null;
    target.tvCreateName = null;
    target.tvTime = null;
  }
}
