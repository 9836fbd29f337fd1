/*
 * Fills a TopicViewHolder's eight view fields by id from the inflated row and resolves its
 * blueColor from resources. unbind nulls the view fields again and throws if it is called twice.
 * Every lookup is required, so a layout that lacks one of these ids, or has one of the wrong view
 * type, fails in the constructor with an IllegalStateException naming the field.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class TopicViewHolder_ViewBinding implements Unbinder {
  private TopicViewHolder target;

  @UiThread
  public TopicViewHolder_ViewBinding(TopicViewHolder target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRecommend = Utils.findRequiredViewAsType(source, R.id.img_recommend, "field 'imgRecommend'", ImageView.class);
    target.imgHot = Utils.findRequiredViewAsType(source, R.id.img_hot, "field 'imgHot'", ImageView.class);
    target.tvLookAndContentCount = Utils.findRequiredViewAsType(source, R.id.tv_look_and_content_count, "field 'tvLookAndContentCount'", TextView.class);
    target.tvDistrictDistance = Utils.findRequiredViewAsType(source, R.id.tv_district_distance, "field 'tvDistrictDistance'", TextView.class);
    target.tvOneComment = Utils.findRequiredViewAsType(source, R.id.tv_one_comment, "field 'tvOneComment'", TextView.class);
    // viewLine is taken as a plain View, so any view type in the layout satisfies it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    Context context = source.getContext();
    // The color is resolved once per holder using the row's context, not once per bind.
    target.blueColor = ContextCompat.getColor(context, R.color.color_001);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // blueColor is a primitive, so it is left as it is; only the view references are dropped.
    target.imgLogo = null;
    target.tvTitle = null;
    target.imgRecommend = null;
    target.imgHot = null;
    target.tvLookAndContentCount = null;
    target.tvDistrictDistance = null;
    target.tvOneComment = null;
    target.viewLine = null;
  }
}
