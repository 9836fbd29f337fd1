/*
 * Binds PayCourseFragment's four annotated view fields to views found by id in the inflated
 * layout, and clears them again on unbind. The constructor fills all four fields in one pass.
 * unbind nulls them along with its own target reference, so a second unbind throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.pay_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class PayCourseFragment_ViewBinding implements Unbinder {
  private PayCourseFragment target;

  @UiThread
  public PayCourseFragment_ViewBinding(PayCourseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type, and its
    // message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_pay_and_load, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llNoData = null;
    target.smartRefreshLayout = null;
    target.rlRefresh = null;
  }
}
