/*
 * Links a NewsOneImageViewHolder to its layout. The constructor looks up five views by id in
 * source and writes them to the holder's fields, and unbind sets them back to null.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class NewsOneImageViewHolder_ViewBinding implements Unbinder {
  private NewsOneImageViewHolder target;

  @UiThread
  public NewsOneImageViewHolder_ViewBinding(NewsOneImageViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's class differs, so a layout change must
    // keep these ids and types.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NewsOneImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail with the exception above.
    this.target = null;

    target.imgPic = null;
    target.tvTitle = null;
    target.tvCreateName = null;
    target.tvTime = null;
    target.tvOrgName = null;
  }
}
