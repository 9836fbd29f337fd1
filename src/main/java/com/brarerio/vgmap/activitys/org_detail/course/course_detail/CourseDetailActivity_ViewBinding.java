/*
 * Binds CourseDetailActivity's @BindView fields to views found under the given root and wires the
 * three button views to its onViewClicked. The one-argument constructor uses the window's decor
 * view as that root. Each required lookup throws if the view is missing or has the wrong type, and
 * the error message carries the quoted field description. unbind clears the target reference, the
 * bound fields and the click listeners, and a second call throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.org_detail.course.course_detail;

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

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131298877;

  private View view2131299933;

  private View view2131299545;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_buynow, "field 'mTvBuynow' and method 'onViewClicked'");
    target.mTvBuynow = Utils.castView(view, R.id.tv_buynow, "field 'mTvBuynow'", TextView.class);
    view2131298877 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding a click to
    // onViewClicked. The same wiring is repeated for the other two buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_forask, "field 'mTvWaitForask' and method 'onViewClicked'");
    target.mTvWaitForask = Utils.castView(view, R.id.tv_wait_forask, "field 'mTvWaitForask'", TextView.class);
    view2131299933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payforthis, "field 'mTvPayforthis' and method 'onViewClicked'");
    target.mTvPayforthis = Utils.castView(view, R.id.tv_payforthis, "field 'mTvPayforthis'", TextView.class);
    view2131299545 = view;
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
    CourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are reset, so any later unbind call hits the null
    // check above.
    this.target = null;

    target.topBar = null;
    target.recyclerview = null;
    target.mTvBuynow = null;
    target.mTvWaitForask = null;
    target.mTvPayforthis = null;

    view2131298877.setOnClickListener(null);
    view2131298877 = null;
    view2131299933.setOnClickListener(null);
    view2131299933 = null;
    view2131299545.setOnClickListener(null);
    view2131299545 = null;
  }
}
