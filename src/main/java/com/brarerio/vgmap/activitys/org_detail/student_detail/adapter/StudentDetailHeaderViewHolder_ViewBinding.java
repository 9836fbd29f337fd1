/*
 * Binds the student-detail header holder's fields to views found by id in its item view, and wires
 * five of those views to the holder's single onViewClicked handler. The constructor fills the
 * fields and attaches the listeners. Later, unbind nulls the same fields and detaches the
 * listeners, so it must run once after construction and never again. Each clickable view is also
 * kept in a private field of its own, so unbind can still clear its listener after the holder's
 * fields are gone.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class StudentDetailHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private StudentDetailHeaderViewHolder target;

  /**
   * Clickable views are kept apart from the holder's fields so their listeners can still be
   * removed in unbind. The four fields below follow the same pattern.
   */
  private View imgLogoUrlView;

  private View tvLikeCountView;

  private View imgStudentLikeLabelView;

  private View tvMessageCountView;

  private View imgStuMessageLabelView;

  @UiThread
  public StudentDetailHeaderViewHolder_ViewBinding(final StudentDetailHeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different type, and
    // the quoted text names the field in that error. A layout change therefore fails here instead
    // of later through a null field.
    target.studentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'studentName'", TextView.class);
    // Fetched as a plain View first because the same view is needed for the typed field, for the
    // listener and for the private reference.
    view = Utils.findRequiredView(source, R.id.img_header_top_pic, "field 'imgLogoUrl' and method 'onViewClicked'");
    target.imgLogoUrl = Utils.castView(view, R.id.img_header_top_pic, "field 'imgLogoUrl'", ImageView.class);
    imgLogoUrlView = view;
    // ButterKnife's debouncing listener drops further clicks until its re-enable step has run on
    // the main thread, then forwards the clicked view unchanged. onViewClicked must tell the five
    // sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_student_desc, "field 'tvIntroduction'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_student_age, "field 'tvAge'", TextView.class);
    target.imgDurationIcon = Utils.findRequiredViewAsType(source, R.id.img_duration_icon, "field 'imgDurationIcon'", ImageView.class);
    target.tvDurationLabel = Utils.findRequiredViewAsType(source, R.id.tv_duration_label, "field 'tvDurationLabel'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.imgStuAgeLabel = Utils.findRequiredViewAsType(source, R.id.img_stu_age_label, "field 'imgStuAgeLabel'", ImageView.class);
    target.tvStuAgeLabel = Utils.findRequiredViewAsType(source, R.id.tv_stu_age_label, "field 'tvStuAgeLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_like_count, "field 'tvLikeCount' and method 'onViewClicked'");
    target.tvLikeCount = Utils.castView(view, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    tvLikeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_student_like_label, "field 'imgStudentLikeLabel' and method 'onViewClicked'");
    target.imgStudentLikeLabel = Utils.castView(view, R.id.img_student_like_label, "field 'imgStudentLikeLabel'", ImageView.class);
    imgStudentLikeLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_count, "field 'tvMessageCount' and method 'onViewClicked'");
    target.tvMessageCount = Utils.castView(view, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    tvMessageCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_stu_message_label, "field 'imgStuMessageLabel' and method 'onViewClicked'");
    target.imgStuMessageLabel = Utils.castView(view, R.id.img_stu_message_label, "field 'imgStuMessageLabel'", ImageView.class);
    imgStuMessageLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentDetailHeaderViewHolder target = this.target;
    // target is cleared just below, so any repeat unbind throws here instead of working on cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentName = null;
    target.imgLogoUrl = null;
    target.tvIntroduction = null;
    target.tvAge = null;
    target.imgDurationIcon = null;
    target.tvDurationLabel = null;
    target.tvDuration = null;
    target.imgStuAgeLabel = null;
    target.tvStuAgeLabel = null;
    target.tvLikeCount = null;
    target.imgStudentLikeLabel = null;
    target.tvMessageCount = null;
    target.imgStuMessageLabel = null;

    // Listeners are removed so the views stop referencing the anonymous listeners, which hold the
    // holder. Dropping the private references alone would leave them attached.
    imgLogoUrlView.setOnClickListener(null);
    imgLogoUrlView = null;
    tvLikeCountView.setOnClickListener(null);
    tvLikeCountView = null;
    imgStudentLikeLabelView.setOnClickListener(null);
    imgStudentLikeLabelView = null;
    tvMessageCountView.setOnClickListener(null);
    tvMessageCountView = null;
    imgStuMessageLabelView.setOnClickListener(null);
    imgStuMessageLabelView = null;
  }
}
