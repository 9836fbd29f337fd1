/*
 * Connects a UserPreferenceTopView to its layout: every field is looked up by id, and each of the
 * seven clickable views gets a listener that forwards to the view's onViewClicked. The clickable
 * views are also kept in fields of this object, because unbind nulls the target's fields first and
 * still needs them to remove the listeners. unbind can run once; after it the target's view fields
 * are null and no click reaches the handler.
 */
package com.brarerio.vgmap.weigets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class UserPreferenceTopView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as released.
   */
  private UserPreferenceTopView target;

  /**
   * Kept apart from the target's field so the listener can still be removed after that field has
   * been cleared.
   */
  private View imgClose1ClickView;
  private View relStudent1ClickView;
  private View imgClose2ClickView;
  private View relStudent2ClickView;
  private View imgClose3ClickView;
  private View relStudent3ClickView;
  private View llAddstudentClickView;

  @UiThread
  public UserPreferenceTopView_ViewBinding(UserPreferenceTopView target) {
    this(target, target);
  }

  @UiThread
  public UserPreferenceTopView_ViewBinding(final UserPreferenceTopView target, View source) {
    this.target = target;

    // One local is reused for each clickable view: found once, cast into the typed field,
    // remembered for unbind, then given its listener.
    View view;
    target.tvStudentName1 = Utils.findRequiredViewAsType(source, R.id.tv_student_name1, "field 'tvStudentName1'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the id.
    view = Utils.findRequiredView(source, R.id.img_close1, "field 'imgClose1' and method 'onViewClicked'");
    target.imgClose1 = Utils.castView(view, R.id.img_close1, "field 'imgClose1'", ImageView.class);
    imgClose1ClickView = view;
    // ButterKnife's debouncing listener ignores clicks until the main thread runs the re-enable it
    // posts after a handled click, and that gate is shared by all such listeners, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view, whose id onViewClicked uses to tell rows, close
        // icons and the add area apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_student1, "field 'relStudent1' and method 'onViewClicked'");
    target.relStudent1 = Utils.castView(view, R.id.rel_student1, "field 'relStudent1'", RelativeLayout.class);
    relStudent1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStudentName2 = Utils.findRequiredViewAsType(source, R.id.tv_student_name2, "field 'tvStudentName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close2, "field 'imgClose2' and method 'onViewClicked'");
    target.imgClose2 = Utils.castView(view, R.id.img_close2, "field 'imgClose2'", ImageView.class);
    imgClose2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_student2, "field 'relStudent2' and method 'onViewClicked'");
    target.relStudent2 = Utils.castView(view, R.id.rel_student2, "field 'relStudent2'", RelativeLayout.class);
    relStudent2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStudentName3 = Utils.findRequiredViewAsType(source, R.id.tv_student_name3, "field 'tvStudentName3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close3, "field 'imgClose3' and method 'onViewClicked'");
    target.imgClose3 = Utils.castView(view, R.id.img_close3, "field 'imgClose3'", ImageView.class);
    imgClose3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_student3, "field 'relStudent3' and method 'onViewClicked'");
    target.relStudent3 = Utils.castView(view, R.id.rel_student3, "field 'relStudent3'", RelativeLayout.class);
    relStudent3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imgAdd and tvAddStudent are bound without listeners.
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.tvAddStudent = Utils.findRequiredViewAsType(source, R.id.tv_add_student, "field 'tvAddStudent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_addstudent, "field 'llAddstudent' and method 'onViewClicked'");
    target.llAddstudent = Utils.castView(view, R.id.ll_addstudent, "field 'llAddstudent'", LinearLayout.class);
    llAddstudentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewLast needs no cast, so it is bound as a plain View.
    target.viewLast = Utils.findRequiredView(source, R.id.view_last, "field 'viewLast'");
    target.llTopNames = Utils.findRequiredViewAsType(source, R.id.ll_top_names, "field 'llTopNames'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPreferenceTopView target = this.target;
    // A second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed; the remembered click views make that
    // order possible.
    target.tvStudentName1 = null;
    target.imgClose1 = null;
    target.relStudent1 = null;
    target.tvStudentName2 = null;
    target.imgClose2 = null;
    target.relStudent2 = null;
    target.tvStudentName3 = null;
    target.imgClose3 = null;
    target.relStudent3 = null;
    target.imgAdd = null;
    target.tvAddStudent = null;
    target.llAddstudent = null;
    target.viewLast = null;
    target.llTopNames = null;

    // Removing each listener drops its reference to the target, so the clickable views no longer
    // reach it.
    imgClose1ClickView.setOnClickListener(null);
    imgClose1ClickView = null;
    relStudent1ClickView.setOnClickListener(null);
    relStudent1ClickView = null;
    imgClose2ClickView.setOnClickListener(null);
    imgClose2ClickView = null;
    relStudent2ClickView.setOnClickListener(null);
    relStudent2ClickView = null;
    imgClose3ClickView.setOnClickListener(null);
    imgClose3ClickView = null;
    relStudent3ClickView.setOnClickListener(null);
    relStudent3ClickView = null;
    llAddstudentClickView.setOnClickListener(null);
    llAddstudentClickView = null;
  }
}
