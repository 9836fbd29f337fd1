/*
 * Binds the holder's view fields to the views of the inflated row. The constructor looks up each
 * view by id and assigns it to its field, and unbind clears every field again.
 */
package com.brarerio.vgmap.activitys.org_detail.course.adapter;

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

public class CourseViewHolder_ViewBinding implements Unbinder {
  private CourseViewHolder target;

  @UiThread
  public CourseViewHolder_ViewBinding(CourseViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the row layout or the view has the
    // wrong type. A layout used with this holder must therefore contain all these ids with
    // matching view classes.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.imgCourseLogo = Utils.findRequiredViewAsType(source, R.id.img_course_logo, "field 'imgCourseLogo'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseSummary = Utils.findRequiredViewAsType(source, R.id.tv_course_summary, "field 'tvCourseSummary'", TextView.class);
    target.mRelAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'mRelAll'", RelativeLayout.class);
    target.mRelLogo = Utils.findRequiredViewAsType(source, R.id.rel_logo, "field 'mRelLogo'", RelativeLayout.class);
    target.mTvCourseLevel = Utils.findRequiredViewAsType(source, R.id.tv_course_level, "field 'mTvCourseLevel'", TextView.class);
    target.mViewLevelTime = Utils.findRequiredView(source, R.id.view_level_time, "field 'mViewLevelTime'");
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
    target.mLlRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    target.mTvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'mTvJiage'", TextView.class);
    target.mLlBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'mLlBottomPrice'", LinearLayout.class);
    target.mTvInsideDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_inside_discuss, "field 'mTvInsideDiscuss'", TextView.class);
    target.mLlLevelTime = Utils.findRequiredViewAsType(source, R.id.ll_level_time, "field 'mLlLevelTime'", LinearLayout.class);
    target.mRelFullMuch = Utils.findRequiredViewAsType(source, R.id.rel_full_much, "field 'mRelFullMuch'", RelativeLayout.class);
  }

  /**
   * unbind may run only once. It clears target before nulling the fields, so a second call finds
   * null and throws instead of doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views of the row it was bound to.
    target.viewLine = null;
    target.imgCourseLogo = null;
    target.tvCourseName = null;
    target.tvCourseSummary = null;
    target.mRelAll = null;
    target.mRelLogo = null;
    target.mTvCourseLevel = null;
    target.mViewLevelTime = null;
    target.mTvCourseTime = null;
    target.mLlRight = null;
    target.mTvJiage = null;
    target.mLlBottomPrice = null;
    target.mTvInsideDiscuss = null;
    target.mLlLevelTime = null;
    target.mRelFullMuch = null;
  }
}
