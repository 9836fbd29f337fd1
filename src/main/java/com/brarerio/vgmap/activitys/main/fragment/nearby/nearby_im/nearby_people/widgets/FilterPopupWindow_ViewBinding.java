/*
 * Connects FilterPopupWindow's three TextViews and its click handler to views in the popup layout,
 * and undoes that on unbind. For each id the constructor finds the required view, casts it to
 * TextView, stores it on the target and attaches a debouncing click listener that forwards to
 * onViewClicked. It also keeps the views here so that unbind can detach those listeners.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class FilterPopupWindow_ViewBinding implements Unbinder {
  private FilterPopupWindow target;

  private View tvAllView;
  private View tvTeacherView;
  private View tvStudentView;

  @UiThread
  public FilterPopupWindow_ViewBinding(final FilterPopupWindow target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws with this message, so any id
    // renamed in the layout must also be renamed here.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onViewClicked'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    tvAllView = view;
    // The debouncing listener ignores further clicks until its reset has run on the main thread,
    // so a double tap cannot call the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher, "field 'mTvTeacher' and method 'onViewClicked'");
    target.mTvTeacher = Utils.castView(view, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    tvTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_student, "field 'mTvStudent' and method 'onViewClicked'");
    target.mTvStudent = Utils.castView(view, R.id.tv_student, "field 'mTvStudent'", TextView.class);
    tvStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterPopupWindow target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAll = null;
    target.mTvTeacher = null;
    target.mTvStudent = null;

    // Detaching the listeners stops clicks reaching the target after its fields have been cleared.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvTeacherView.setOnClickListener(null);
    tvTeacherView = null;
    tvStudentView.setOnClickListener(null);
    tvStudentView = null;
  }
}
