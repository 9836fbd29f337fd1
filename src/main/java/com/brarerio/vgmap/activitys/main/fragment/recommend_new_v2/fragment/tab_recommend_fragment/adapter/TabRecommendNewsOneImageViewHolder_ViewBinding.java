/*
 * Binds the five view fields of TabRecommendNewsOneImageViewHolder to children of the row view,
 * and nulls them on unbind. unbind can be called only once per binding: the second call finds the
 * stored holder null and throws IllegalStateException.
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

public class TabRecommendNewsOneImageViewHolder_ViewBinding implements Unbinder {
  private TabRecommendNewsOneImageViewHolder target;

  @UiThread
  public TabRecommendNewsOneImageViewHolder_ViewBinding(TabRecommendNewsOneImageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if an id is missing or its view is not of the given class, so the layout
    // and the field types must stay in step.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabRecommendNewsOneImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here must match the ones assigned in the constructor.
    target.imgPic = null;
    target.tvTitle = null;
    target.tvCreateName = null;
    target.tvTime = null;
    target.tvOrgName = null;
  }
}
