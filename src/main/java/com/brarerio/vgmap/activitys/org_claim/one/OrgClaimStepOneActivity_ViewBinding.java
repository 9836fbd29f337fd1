/*
 * Binds OrgClaimStepOneActivity's annotated fields to views found under a root view and routes
 * clicks on tv_job and tv_next to the activity's onClick. unbind reverses both steps and may run
 * only once.
 */
package com.brarerio.vgmap.activitys.org_claim.one;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.CustomGridView;
import com.brarerio.vgmap.weigets.TopBar;

public class OrgClaimStepOneActivity_ViewBinding implements Unbinder {
  private OrgClaimStepOneActivity target;

  /**
   * Holds the clicked views so unbind can clear their listeners after the target fields are
   * nulled.
   */
  private View viewTvJob;

  private View viewTvNext;

  @UiThread
  public OrgClaimStepOneActivity_ViewBinding(OrgClaimStepOneActivity target) {
    // For an activity, the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgClaimStepOneActivity_ViewBinding(final OrgClaimStepOneActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field in the message, if the id is absent or has the
    // wrong type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextInputEditText.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_job, "field 'tvJob' and method 'onClick'");
    target.tvJob = Utils.castView(view, R.id.tv_job, "field 'tvJob'", TextView.class);
    viewTvJob = view;
    // The debouncing wrapper forwards to target.onClick, which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.customGridView = Utils.findRequiredViewAsType(source, R.id.cgv, "field 'customGridView'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgClaimStepOneActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvNameTitle = null;
    target.etName = null;
    target.tvJobTitle = null;
    target.tvJob = null;
    target.customGridView = null;
    target.tvNext = null;
    target.tvHint = null;

    // Clearing the listeners removes the views' references to the activity.
    viewTvJob.setOnClickListener(null);
    viewTvJob = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
