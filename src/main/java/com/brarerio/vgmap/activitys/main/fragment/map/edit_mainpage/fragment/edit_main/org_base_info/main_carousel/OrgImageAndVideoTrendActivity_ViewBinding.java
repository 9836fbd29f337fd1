/*
 * ButterKnife view binding for the activity: the constructor looks up the top bar, the grid and
 * the no-data view by id in the given root and assigns them to the activity's fields. The
 * single-argument form uses the window's decor view as the root. unbind clears the target
 * reference and those fields.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.main_carousel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.TopBar;

public class OrgImageAndVideoTrendActivity_ViewBinding implements Unbinder {
  private OrgImageAndVideoTrendActivity target;

  @UiThread
  public OrgImageAndVideoTrendActivity_ViewBinding(OrgImageAndVideoTrendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgImageAndVideoTrendActivity_ViewBinding(OrgImageAndVideoTrendActivity target,
      View source) {
    this.target = target;

    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
    target.rvSmallAndVideo = Utils.findRequiredViewAsType(source, R.id.rv_smallAndVideo, "field 'rvSmallAndVideo'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgImageAndVideoTrendActivity target = this.target;
    // A second call finds target already null and throws, so unbinding works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topOrgBar = null;
    target.rvSmallAndVideo = null;
    target.noDataView = null;
  }
}
