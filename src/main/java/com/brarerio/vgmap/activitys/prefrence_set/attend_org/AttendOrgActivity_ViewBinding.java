/*
 * Binds AttendOrgActivity's search row, organisation list and finish button. Clicks on the search
 * row and the finish button go to the activity's single onViewClicked. The two clicked views are
 * kept so unbind can remove their listeners, and unbind throws if called twice.
 */
package com.brarerio.vgmap.activitys.prefrence_set.attend_org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

/**
 * Binds the follow-organisations step's views and its two clicks; unbind releases them.
 */
public class AttendOrgActivity_ViewBinding implements Unbinder {
  private AttendOrgActivity target;

  private View rlSearchClickView;

  private View tvFinishClickView;

  @UiThread
  public AttendOrgActivity_ViewBinding(AttendOrgActivity target) {
    // Looks views up under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendOrgActivity_ViewBinding(final AttendOrgActivity target, View source) {
    this.target = target;

    View view;
    // A missing rl_search or tv_finish id throws at bind time, with a message naming both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvOrg has no click handler, so it is bound directly by type and not kept for unbind.
    target.rvOrg = Utils.findRequiredViewAsType(source, R.id.rv_org, "field 'rvOrg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishClickView = view;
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
    AttendOrgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above.
    this.target = null;

    target.rlSearch = null;
    target.rvOrg = null;
    target.tvFinish = null;

    // Removing the listeners drops their captured reference to the activity.
    rlSearchClickView.setOnClickListener(null);
    rlSearchClickView = null;
    tvFinishClickView.setOnClickListener(null);
    tvFinishClickView = null;
  }
}
