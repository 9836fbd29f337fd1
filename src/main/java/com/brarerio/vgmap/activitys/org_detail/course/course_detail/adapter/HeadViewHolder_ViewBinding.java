/*
 * Connects HeadViewHolder's view fields to views in an inflated row, and later disconnects them.
 * The constructor looks up each of the eleven ids in source and assigns the cast view to the
 * matching field. unbind clears the target reference first and then sets every field to null, so
 * the holder must not touch its views after unbind.
 */
package com.brarerio.vgmap.activitys.org_detail.course.course_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class HeadViewHolder_ViewBinding implements Unbinder {
  private HeadViewHolder target;

  @UiThread
  public HeadViewHolder_ViewBinding(HeadViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.mImgCourseLogo = Utils.findRequiredViewAsType(source, R.id.img_course_logo, "field 'mImgCourseLogo'", ImageView.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    target.mTvInsideDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_inside_discuss, "field 'mTvInsideDiscuss'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvDiffInfo = Utils.findRequiredViewAsType(source, R.id.tv_diff_info, "field 'mTvDiffInfo'", TextView.class);
    target.mLlProduce = Utils.findRequiredViewAsType(source, R.id.ll_produce, "field 'mLlProduce'", LinearLayout.class);
    target.mTvDurationInfo = Utils.findRequiredViewAsType(source, R.id.tv_duration_info, "field 'mTvDurationInfo'", TextView.class);
    target.mLlSuitItem = Utils.findRequiredViewAsType(source, R.id.ll_suit_item, "field 'mLlSuitItem'", LinearLayout.class);
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'mTvSummary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so those views are no
    // longer held through this holder.
    target.mImgCourseLogo = null;
    target.mImgBack = null;
    target.mTvPrice = null;
    target.mLlPrice = null;
    target.mTvInsideDiscuss = null;
    target.mTvCourseName = null;
    target.mTvDiffInfo = null;
    target.mLlProduce = null;
    target.mTvDurationInfo = null;
    target.mLlSuitItem = null;
    target.mTvSummary = null;
  }
}
