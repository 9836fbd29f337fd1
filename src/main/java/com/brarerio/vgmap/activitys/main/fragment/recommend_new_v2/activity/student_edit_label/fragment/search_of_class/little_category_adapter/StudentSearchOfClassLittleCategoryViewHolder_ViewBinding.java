/*
 * Binds StudentSearchOfClassLittleCategoryViewHolder to its layout and wires its clicks. The
 * constructor finds the three views, stores them in the holder, and attaches a
 * DebouncingOnClickListener to tv_add and tv_added that forwards to the holder's onViewClicked.
 * unbind undoes this: it clears the holder fields and removes both listeners.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.search_of_class.little_category_adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class StudentSearchOfClassLittleCategoryViewHolder_ViewBinding implements Unbinder {
  private StudentSearchOfClassLittleCategoryViewHolder target;

  /**
   * The clickable views are also kept here, apart from the holder fields, so unbind can still
   * remove their listeners after it has nulled the holder's references.
   */
  private View tvAddView;
  private View tvAddedView;

  @UiThread
  public StudentSearchOfClassLittleCategoryViewHolder_ViewBinding(final StudentSearchOfClassLittleCategoryViewHolder target, View source) {
    this.target = target;

    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    View view;
    // Looked up once as a plain View, so the same reference serves as the cast field, the stored
    // view and the listener target.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The debouncing listener ignores repeated clicks that come before it re-enables, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_added, "field 'tvAdded' and method 'onViewClicked'");
    target.tvAdded = Utils.castView(view, R.id.tv_added, "field 'tvAdded'", TextView.class);
    tvAddedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentSearchOfClassLittleCategoryViewHolder target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryName = null;
    target.tvAdd = null;
    target.tvAdded = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture target.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvAddedView.setOnClickListener(null);
    tvAddedView = null;
  }
}
