/*
 * Connects the list activity's fields to its layout: four views are looked up by id, the filter
 * view's clicks go to onViewClicked, and two colors are resolved from resources. unbind clears the
 * views and detaches the click listener.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.connect_us.mul_org_list;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;

public class ConnectUsOrgListActivity_ViewBinding implements Unbinder {
  private ConnectUsOrgListActivity target;

  /**
   * Kept so unbind can remove the listener from the filter view.
   */
  private View view2131298208;

  @UiThread
  public ConnectUsOrgListActivity_ViewBinding(ConnectUsOrgListActivity target) {
    // With only the activity given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectUsOrgListActivity_ViewBinding(final ConnectUsOrgListActivity target, View source) {
    this.target = target;

    View view;
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    view = Utils.findRequiredView(source, R.id.rl_filter, "method 'onViewClicked'");
    view2131298208 = view;
    // DebouncingOnClickListener drops a click that comes right after one it already handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Colors are read once, at binding time, from the source view's context.
    Context context = source.getContext();
    target.grayColor = ContextCompat.getColor(context, R.color.color_110);
    target.blueColor = ContextCompat.getColor(context, R.color.color_001);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectUsOrgListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRefresh = null;
    target.recyclerview = null;
    target.tvArea = null;
    target.noDataView = null;

    // Detaching the listener stops later clicks from calling into the unbound activity.
    view2131298208.setOnClickListener(null);
    view2131298208 = null;
  }
}
