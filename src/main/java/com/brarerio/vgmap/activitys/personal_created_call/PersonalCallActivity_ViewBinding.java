/*
 * Connects PersonalCallActivity's annotated fields to views found by id in a source view, which by
 * default is the activity's decor view. It also routes taps on the commit and back views to
 * onViewClicked. The findRequired lookups throw when an id is missing or has the wrong type.
 * unbind reverses this once by clearing the fields and listeners; a second call throws
 * IllegalStateException.
 */
package com.brarerio.vgmap.activitys.personal_created_call;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.CustomGridView;

public class PersonalCallActivity_ViewBinding implements Unbinder {
  private PersonalCallActivity target;

  /**
   * Kept so unbind can remove the click listeners set on these views.
   */
  private View tvCommitView;
  private View imgBackView;

  @UiThread
  public PersonalCallActivity_ViewBinding(PersonalCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCallActivity_ViewBinding(final PersonalCallActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.customGridView = Utils.findRequiredViewAsType(source, R.id.cgv, "field 'customGridView'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a fast double tap
    // on commit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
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
    PersonalCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that a repeated unbind fails the null check above.
    this.target = null;

    target.etName = null;
    target.etContent = null;
    target.customGridView = null;
    target.tvCommit = null;
    target.imgBack = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
