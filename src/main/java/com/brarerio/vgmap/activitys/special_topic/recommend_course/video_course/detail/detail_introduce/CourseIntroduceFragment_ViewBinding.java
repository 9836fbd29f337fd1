/*
 * Assigns the four view fields of CourseIntroduceFragment from a root view by resource id and sets
 * them back to null on unbind. Each lookup uses findRequiredViewAsType, which throws at bind time
 * if an id is absent or the view has another type.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_introduce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class CourseIntroduceFragment_ViewBinding implements Unbinder {
  private CourseIntroduceFragment target;

  @UiThread
  public CourseIntroduceFragment_ViewBinding(CourseIntroduceFragment target, View source) {
    this.target = target;

    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvRecommendCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_course_title, "field 'tvRecommendCourseTitle'", TextView.class);
    target.llTopRefresh = Utils.findRequiredViewAsType(source, R.id.ll_top_refresh, "field 'llTopRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseIntroduceFragment target = this.target;
    // Unbinding works once, because this.target is cleared before the fields, so a second call
    // fails this check with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntroduce = null;
    target.recyclerview = null;
    target.tvRecommendCourseTitle = null;
    target.llTopRefresh = null;
  }
}
