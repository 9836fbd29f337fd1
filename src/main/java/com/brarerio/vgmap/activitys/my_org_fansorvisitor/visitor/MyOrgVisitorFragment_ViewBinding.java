/*
 * Binds MyOrgVisitorFragment's annotated fields to views in its layout and routes clicks on the
 * info header and the distribute button to onViewClicked. unbind undoes all of it. The constructor
 * must run on the UI thread, and unbind may be called only once, after which the fragment's view
 * fields are null.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;

public class MyOrgVisitorFragment_ViewBinding implements Unbinder {
  private MyOrgVisitorFragment target;

  /**
   * Kept only so that unbind can detach this view's click listener; the next field serves the same
   * purpose.
   */
  private View view2131297686;

  private View view2131296383;

  @UiThread
  public MyOrgVisitorFragment_ViewBinding(final MyOrgVisitorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout mismatch fails at bind time.
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvVisitorSum = Utils.findRequiredViewAsType(source, R.id.tv_visitor_sum, "field 'tvVisitorSum'", TextView.class);
    target.btnOpenArrow = Utils.findRequiredViewAsType(source, R.id.btn_open_arrow, "field 'btnOpenArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_visitor_info, "field 'llVisitorInfo' and method 'onViewClicked'");
    target.llVisitorInfo = Utils.castView(view, R.id.ll_visitor_info, "field 'llVisitorInfo'", LinearLayout.class);
    view2131297686 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", AutoLoadMoreRecycleView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_visitior_distribute, "field 'btnVisitiorDistribute' and method 'onViewClicked'");
    target.btnVisitiorDistribute = Utils.castView(view, R.id.btn_visitior_distribute, "field 'btnVisitiorDistribute'", Button.class);
    view2131296383 = view;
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
    MyOrgVisitorFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgName = null;
    target.tvVisitorSum = null;
    target.btnOpenArrow = null;
    target.llVisitorInfo = null;
    target.viewLine = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.pb = null;
    target.rlRefresh = null;
    target.btnVisitiorDistribute = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listener classes after unbinding.
    view2131297686.setOnClickListener(null);
    view2131297686 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
  }
}
