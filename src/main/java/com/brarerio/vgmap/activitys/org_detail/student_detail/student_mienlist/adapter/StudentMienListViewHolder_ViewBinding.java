/*
 * ButterKnife binding for StudentMienListViewHolder. The constructor looks up the logo image and
 * the caption text in the row view and assigns them to the holder's fields, and unbind clears them
 * again.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail.student_mienlist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class StudentMienListViewHolder_ViewBinding implements Unbinder {
  private StudentMienListViewHolder target;

  @UiThread
  public StudentMienListViewHolder_ViewBinding(StudentMienListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // the row layout must contain both ids with these view types.
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    target.mTvStudentDetail = Utils.findRequiredViewAsType(source, R.id.tv_student_detail, "field 'mTvStudentDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentMienListViewHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLogo = null;
    target.mTvStudentDetail = null;
  }
}
