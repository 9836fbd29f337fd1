/*
 * Binds and unbinds the fragment's five views by id, ButterKnife style. The constructor looks each
 * view up in the source and casts it, failing if one is absent or of another type. unbind nulls
 * every field. unbind may run only once: a second call throws IllegalStateException because target
 * was already cleared.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class TabStudentFragment_ViewBinding implements Unbinder {
  private TabStudentFragment target;

  @UiThread
  public TabStudentFragment_ViewBinding(TabStudentFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the error message when this view is missing or has the
    // wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_student, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llTopRefresh = Utils.findRequiredViewAsType(source, R.id.ll_top_refresh, "field 'llTopRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabStudentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.llNoData = null;
    target.tvNoData = null;
    target.llTopRefresh = null;
  }
}
