/*
 * ButterKnife binding for StudentListActivity. It finds the refresh container and the grid in the
 * view tree and assigns them to the activity's fields; unbind clears them and can run only once.
 */
package com.brarerio.vgmap.activitys.org_detail.student_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class StudentListActivity_ViewBinding implements Unbinder {
  private StudentListActivity target;

  @UiThread
  public StudentListActivity_ViewBinding(StudentListActivity target) {
    // The single-argument form searches from the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentListActivity_ViewBinding(StudentListActivity target, View source) {
    this.target = target;

    // rl_refresh must be a LinearLayout in the layout, otherwise the lookup throws.
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_student, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRefresh = null;
    target.recyclerView = null;
  }
}
