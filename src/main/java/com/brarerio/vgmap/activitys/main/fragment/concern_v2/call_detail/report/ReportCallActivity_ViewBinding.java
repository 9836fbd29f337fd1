/*
 * Looks up the three views of ReportCallActivity by id, stores them in its fields and routes taps
 * on the commit button to onViewClicked through a debouncing listener. Binding must happen after
 * the activity's content view is set, because the one-argument constructor searches the window's
 * decor view.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_detail.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * Binds the views of ReportCallActivity and wires the commit button; unbind() reverses all of it and may run only once.
 */
public class ReportCallActivity_ViewBinding implements Unbinder {
  private ReportCallActivity target;

  /**
   * Keeps the commit button so unbind() can still remove its listener after the activity's field
   * has been nulled.
   */
  private View view2131300214;

  @UiThread
  public ReportCallActivity_ViewBinding(ReportCallActivity target) {
    // Every id is required, so ButterKnife's Utils throws if the layout lacks top_bar,
    // recyclerview or tv_commit.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportCallActivity_ViewBinding(final ReportCallActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131300214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, and a second call
    // fails the null check.
    ReportCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerview = null;
    target.tvCommit = null;

    view2131300214.setOnClickListener(null);
    view2131300214 = null;
  }
}
