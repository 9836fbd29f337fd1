/*
 * Connects VisitorMainRecordFragment's annotated view fields to the views in its inflated layout
 * and routes distribute-button clicks to onViewClicked. unbind later clears every field and the
 * click listener.
 */
package com.brarerio.vgmap.activitys.visitor_records.main_visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;

public class VisitorMainRecordFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a second unbind fail.
   */
  private VisitorMainRecordFragment target;

  /**
   * The button is kept so unbind can detach its listener.
   */
  private View btnVisitiorDistributeView;

  @UiThread
  public VisitorMainRecordFragment_ViewBinding(final VisitorMainRecordFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of the wrong type, so the layout must contain
    // every listed id.
    target.tvAllRecord = Utils.findRequiredViewAsType(source, R.id.tv_all_record, "field 'tvAllRecord'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    view = Utils.findRequiredView(source, R.id.btn_visitior_distribute, "field 'btnVisitiorDistribute' and method 'onViewClicked'");
    target.btnVisitiorDistribute = Utils.castView(view, R.id.btn_visitior_distribute, "field 'btnVisitiorDistribute'", Button.class);
    btnVisitiorDistributeView = view;
    // The debouncing listener drops rapid repeat taps, so one tap starts a single distribution
    // flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorMainRecordFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllRecord = null;
    target.recyclerview = null;
    target.srl = null;
    target.noDataView = null;
    target.btnVisitiorDistribute = null;
    target.pb = null;
    target.rlRefresh = null;

    // Detaching the listener stops the button from holding a reference back to the fragment.
    btnVisitiorDistributeView.setOnClickListener(null);
    btnVisitiorDistributeView = null;
  }
}
