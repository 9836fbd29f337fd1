/*
 * Uses ButterKnife to bind views for StudentRandomRecommendFragment: the constructor finds
 * recyclerview and view_span in the fragment's root view and stores them in recyclerView and
 * viewSpan, and unbind nulls both fields so the fragment no longer holds the views.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.random_recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class StudentRandomRecommendFragment_ViewBinding implements Unbinder {
  private StudentRandomRecommendFragment target;

  @UiThread
  public StudentRandomRecommendFragment_ViewBinding(StudentRandomRecommendFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.viewSpan = Utils.findRequiredView(source, R.id.view_span, "field 'viewSpan'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentRandomRecommendFragment target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewSpan = null;
  }
}
