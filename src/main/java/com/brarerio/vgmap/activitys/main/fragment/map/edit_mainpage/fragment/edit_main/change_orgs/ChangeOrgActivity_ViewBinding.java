/*
 * Finds the views that ChangeOrgActivity annotates by id inside a source view, casts them to their
 * field types and assigns them, resolves the two colours, and links clicks on the area filter to
 * onViewClicked. The one-argument constructor uses the activity window's decor view as the source.
 * unbind undoes this: it nulls every view field and removes the click listener, and a second call
 * throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.widgets.ChangeOrgFilterView;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.TopBar;

public class ChangeOrgActivity_ViewBinding implements Unbinder {
  private ChangeOrgActivity target;

  private View rlAreaFilterView;

  @UiThread
  public ChangeOrgActivity_ViewBinding(ChangeOrgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeOrgActivity_ViewBinding(final ChangeOrgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_area_filter, "field 'rlAreaFilter' and method 'onViewClicked'");
    target.rlAreaFilter = Utils.castView(view, R.id.rl_area_filter, "field 'rlAreaFilter'", RelativeLayout.class);
    // The raw view is kept so that unbind can remove the click listener later.
    rlAreaFilterView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap opens the area picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.changeOrgFilterView = Utils.findRequiredViewAsType(source, R.id.change_org_filter_view, "field 'changeOrgFilterView'", ChangeOrgFilterView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);

    // The colours come from the source view's context through ContextCompat and are plain ints, so
    // unbind leaves them as they are.
    Context context = source.getContext();
    target.blueColor = ContextCompat.getColor(context, R.color.color_001);
    target.grayColor = ContextCompat.getColor(context, R.color.color_110);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeOrgActivity target = this.target;
    // target is cleared right after this check, so a second unbind fails here instead of touching
    // stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvArea = null;
    target.rlAreaFilter = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.changeOrgFilterView = null;
    target.rlRefresh = null;
    target.noDataView = null;

    rlAreaFilterView.setOnClickListener(null);
    rlAreaFilterView = null;
  }
}
