/*
 * Binds the view fields of GoodsListViewHolder by looking up each id in a row view and storing the
 * result in the holder's fields. Each lookup uses ButterKnife's required-view helpers, which fail
 * when a view is missing or has the wrong type; the quoted field names go into that failure
 * message. unbind reverses the work by nulling every field, and it can run only once per binder.
 */
package com.brarerio.vgmap.activitys.org_detail.goods_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class GoodsListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind, where it becomes null and marks the bindings as cleared.
   */
  private GoodsListViewHolder target;

  @UiThread
  public GoodsListViewHolder_ViewBinding(GoodsListViewHolder target, View source) {
    this.target = target;

    // The divider and the level/time separator are kept as plain Views, so they use the untyped
    // lookup; the other fields are checked against their declared classes.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mImgCourseLogo = Utils.findRequiredViewAsType(source, R.id.img_course_logo, "field 'mImgCourseLogo'", ImageView.class);
    target.mRelLogo = Utils.findRequiredViewAsType(source, R.id.rel_logo, "field 'mRelLogo'", RelativeLayout.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvCourseLevel = Utils.findRequiredViewAsType(source, R.id.tv_course_level, "field 'mTvCourseLevel'", TextView.class);
    target.mViewLevelTime = Utils.findRequiredView(source, R.id.view_level_time, "field 'mViewLevelTime'");
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
    target.mLlLevelTime = Utils.findRequiredViewAsType(source, R.id.ll_level_time, "field 'mLlLevelTime'", LinearLayout.class);
    target.mTvCourseSummary = Utils.findRequiredViewAsType(source, R.id.tv_course_summary, "field 'mTvCourseSummary'", TextView.class);
    target.mLlRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    target.mTvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'mTvJiage'", TextView.class);
    target.mLlBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'mLlBottomPrice'", LinearLayout.class);
    target.mTvInsideDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_inside_discuss, "field 'mTvInsideDiscuss'", TextView.class);
    target.mRelAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'mRelAll'", RelativeLayout.class);
    target.mRelFullMuch = Utils.findRequiredViewAsType(source, R.id.rel_full_much, "field 'mRelFullMuch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later call hits the check
    // above.
    this.target = null;

    target.mViewLine = null;
    target.mImgCourseLogo = null;
    target.mRelLogo = null;
    target.mTvCourseName = null;
    target.mTvCourseLevel = null;
    target.mViewLevelTime = null;
    target.mTvCourseTime = null;
    target.mLlLevelTime = null;
    target.mTvCourseSummary = null;
    target.mLlRight = null;
    target.mTvJiage = null;
    target.mLlBottomPrice = null;
    target.mTvInsideDiscuss = null;
    target.mRelAll = null;
    target.mRelFullMuch = null;
  }
}
