/*
 * Binds StudentMienActivity's annotated view fields and its gray color by looking up each view by
 * id in a source view, and unbinds by nulling those fields. The one-argument constructor uses the
 * window's decor view as the source, so the layout must already be set when it runs. unbind may be
 * called once; a second call throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class StudentMienActivity_ViewBinding implements Unbinder {
  private StudentMienActivity target;

  @UiThread
  public StudentMienActivity_ViewBinding(StudentMienActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentMienActivity_ViewBinding(StudentMienActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing from source or the
    // view has the wrong type, and the quoted field name appears in that message.
    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
    target.tvStudentMienSum = Utils.findRequiredViewAsType(source, R.id.tv_studentMien_sum, "field 'tvStudentMienSum'", TextView.class);
    target.rvStudentMien = Utils.findRequiredViewAsType(source, R.id.rv_student_mien, "field 'rvStudentMien'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // The color is resolved once, at bind time, from the source view's context.
    target.grayColor = ContextCompat.getColor(source.getContext(), R.color.color_107);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentMienActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind call fail the check above.
    this.target = null;

    // grayColor is a primitive, so it keeps its value after unbinding.
    target.topOrgBar = null;
    target.tvStudentMienSum = null;
    target.rvStudentMien = null;
    target.srl = null;
    target.pb = null;
    target.rlRefresh = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
  }
}
