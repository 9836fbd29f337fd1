/*
 * Fills in the activity's eight view fields by finding each id in a view tree and checking its
 * type. unbind sets them all back to null. The one-argument constructor searches the activity's
 * whole window through its decor view, so the layout must already be set when it runs.
 */
package com.brarerio.vgmap.activitys.poster_startpic.notice_poster.nearby_orglist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;
import com.brarerio.vgmap.weigets.TopBar;

public class NearbyPosterOrgListActivity_ViewBinding implements Unbinder {
  private NearbyPosterOrgListActivity target;

  @UiThread
  public NearbyPosterOrgListActivity_ViewBinding(NearbyPosterOrgListActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyPosterOrgListActivity_ViewBinding(NearbyPosterOrgListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the tree or the view is not the expected type.
    // The quoted field name goes into that error message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.rvNearbyList = Utils.findRequiredViewAsType(source, R.id.rv_nearby_list, "field 'rvNearbyList'", AutoLoadMoreRecycleView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyPosterOrgListActivity target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // released.
    target.topBar = null;
    target.pb = null;
    target.rlRefresh = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.rvNearbyList = null;
    target.srl = null;
  }
}
