/*
 * Finds the refresh row and the list in the activity's views and assigns them to its fields;
 * findRequiredViewAsType throws if an id is missing or has the wrong type, and unbind clears the
 * fields again.
 */
package com.brarerio.vgmap.activitys.special_topic.select_grade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class SelectGradeActivity_ViewBinding implements Unbinder {
  private SelectGradeActivity target;

  @UiThread
  public SelectGradeActivity_ViewBinding(SelectGradeActivity target) {
    // Without an explicit root the window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGradeActivity_ViewBinding(SelectGradeActivity target, View source) {
    this.target = target;

    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGradeActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRefresh = null;
    target.recyclerview = null;
  }
}
