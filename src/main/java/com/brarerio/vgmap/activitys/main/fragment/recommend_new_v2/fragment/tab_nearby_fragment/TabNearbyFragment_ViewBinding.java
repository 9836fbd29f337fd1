/*
 * Binds the fragment's annotated view fields from the inflated layout and routes clicks on the
 * filter row to onViewClicked. unbind reverses both steps. The fragment's null checks on its views
 * guard against the nulls this class writes during unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_nearby_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class TabNearbyFragment_ViewBinding implements Unbinder {
  private TabNearbyFragment target;

  /**
   * Keeps the clickable filter view so unbind can remove its listener.
   */
  private View view2131297480;

  @UiThread
  public TabNearbyFragment_ViewBinding(final TabNearbyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing from the
    // layout or has another type.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.llTopRefresh = Utils.findRequiredViewAsType(source, R.id.ll_top_refresh, "field 'llTopRefresh'", LinearLayout.class);
    target.llAddSort = Utils.findRequiredViewAsType(source, R.id.ll_add_sort, "field 'llAddSort'", LinearLayout.class);
    target.tvNowType = Utils.findRequiredViewAsType(source, R.id.tv_now_type, "field 'tvNowType'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    view2131297480 = view;
    // DebouncingOnClickListener drops clicks that follow too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlAllFilter = Utils.findRequiredViewAsType(source, R.id.rl_all_filter, "field 'rlAllFilter'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabNearbyFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.recyclerView = null;
    target.llTopRefresh = null;
    target.llAddSort = null;
    target.tvNowType = null;
    target.imgArrow = null;
    target.llFilter = null;
    target.rlAllFilter = null;
    target.llNoData = null;

    view2131297480.setOnClickListener(null);
    view2131297480 = null;
  }
}
