/*
 * Binds the five view fields of TabRecommendNewsBigImageViewHolder to children of the row view,
 * and clears them again on unbind. The constructor must run first. unbind can run only once,
 * because it nulls the stored holder and throws IllegalStateException if called again.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class TabRecommendNewsBigImageViewHolder_ViewBinding implements Unbinder {
  private TabRecommendNewsBigImageViewHolder target;

  @UiThread
  public TabRecommendNewsBigImageViewHolder_ViewBinding(TabRecommendNewsBigImageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not of the given
    // class, and names the quoted field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgBigPic = Utils.findRequiredViewAsType(source, R.id.img_big_pic, "field 'imgBigPic'", ImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabRecommendNewsBigImageViewHolder target = this.target;
    // Stops a second unbind: by then target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBigPic = null;
    target.tvOrgName = null;
    target.tvCreateName = null;
    target.tvTime = null;
  }
}
