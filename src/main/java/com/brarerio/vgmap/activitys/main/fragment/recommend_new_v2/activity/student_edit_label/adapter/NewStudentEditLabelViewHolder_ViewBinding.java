/*
 * Uses ButterKnife to bind views for NewStudentEditLabelViewHolder: the constructor finds tv_label
 * in the row view and stores it in the holder's field, and unbind clears that field once, after
 * which the binding cannot be used again.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class NewStudentEditLabelViewHolder_ViewBinding implements Unbinder {
  private NewStudentEditLabelViewHolder target;

  @UiThread
  public NewStudentEditLabelViewHolder_ViewBinding(NewStudentEditLabelViewHolder target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStudentEditLabelViewHolder target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
