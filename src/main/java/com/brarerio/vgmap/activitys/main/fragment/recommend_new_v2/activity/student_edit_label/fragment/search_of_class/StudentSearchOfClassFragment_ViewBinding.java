/*
 * Finds the spacer view and both category RecyclerViews in the fragment's layout and assigns them
 * to its fields; unbind sets them back to null so the fragment no longer holds the views.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.search_of_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class StudentSearchOfClassFragment_ViewBinding implements Unbinder {
  private StudentSearchOfClassFragment target;

  @UiThread
  public StudentSearchOfClassFragment_ViewBinding(StudentSearchOfClassFragment target,
      View source) {
    this.target = target;

    // viewSpan is looked up as a plain View, while the two lists must be RecyclerViews; otherwise
    // the lookup fails with an error naming the field.
    target.viewSpan = Utils.findRequiredView(source, R.id.view_span, "field 'viewSpan'");
    target.recyclerViewBigCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_big_category, "field 'recyclerViewBigCategory'", RecyclerView.class);
    target.recyclerViewLittleCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_little_category, "field 'recyclerViewLittleCategory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentSearchOfClassFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSpan = null;
    target.recyclerViewBigCategory = null;
    target.recyclerViewLittleCategory = null;
  }
}
