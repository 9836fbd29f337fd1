/*
 * Connects StudentSearchOfClassBigCategoryViewHolder to its layout. The constructor finds the
 * three views by id and stores them in the holder's fields, and unbind clears them again. Each
 * lookup throws if the id is absent from source, and the message names the field.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.search_of_class.big_category_adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class StudentSearchOfClassBigCategoryViewHolder_ViewBinding implements Unbinder {
  private StudentSearchOfClassBigCategoryViewHolder target;

  @UiThread
  public StudentSearchOfClassBigCategoryViewHolder_ViewBinding(StudentSearchOfClassBigCategoryViewHolder target, View source) {
    // Kept so unbind can reach the holder, and setting it to null later marks the binding as
    // cleared.
    this.target = target;

    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentSearchOfClassBigCategoryViewHolder target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCategory = null;
    target.tvCategoryName = null;
    target.viewLineBottom = null;
  }
}
