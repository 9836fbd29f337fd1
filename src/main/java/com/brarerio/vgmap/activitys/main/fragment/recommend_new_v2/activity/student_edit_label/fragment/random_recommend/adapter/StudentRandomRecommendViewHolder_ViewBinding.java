/*
 * Looks up the tv_label TextView in a StudentRandomRecommendViewHolder's row and assigns it to the
 * holder; unbind clears it again, and the target is only held between these two calls.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.random_recommend.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class StudentRandomRecommendViewHolder_ViewBinding implements Unbinder {
  private StudentRandomRecommendViewHolder target;

  @UiThread
  public StudentRandomRecommendViewHolder_ViewBinding(StudentRandomRecommendViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an error naming field 'tvLabel' if the view is absent or is not a
    // TextView.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentRandomRecommendViewHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
