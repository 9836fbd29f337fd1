/*
 * Connects ExperCommentFragment's annotated fields and click handlers to views found in its
 * inflated layout. The constructor fills the fragment's fields and installs two click listeners.
 * unbind removes those listeners and nulls the fields, so after onDestroyView the fragment no
 * longer holds those views.
 */
package com.brarerio.vgmap.activitys.special_topic.experience.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExperCommentFragment_ViewBinding implements Unbinder {
  private ExperCommentFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View tvCommentSendView;

  private View layoutContainView;

  @UiThread
  public ExperCommentFragment_ViewBinding(final ExperCommentFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type.
    target.imgOrgLogoPublish = Utils.findRequiredViewAsType(source, R.id.img_org_logo_publish, "field 'imgOrgLogoPublish'", CircleImageView.class);
    target.rlOrgLogoPublish = Utils.findRequiredViewAsType(source, R.id.rl_org_logo_publish, "field 'rlOrgLogoPublish'", RelativeLayout.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend' and method 'onViewClicked'");
    target.tvCommentSend = Utils.castView(view, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
    tvCommentSendView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs. A rapid
    // double tap on send therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contain, "method 'onView2Clicked'");
    layoutContainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView2Clicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperCommentFragment target = this.target;
    // Nulling target first makes a second unbind fail right away instead of clearing everything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOrgLogoPublish = null;
    target.rlOrgLogoPublish = null;
    target.etCommentContent = null;
    target.tvCommentSend = null;

    tvCommentSendView.setOnClickListener(null);
    tvCommentSendView = null;
    layoutContainView.setOnClickListener(null);
    layoutContainView = null;
  }
}
