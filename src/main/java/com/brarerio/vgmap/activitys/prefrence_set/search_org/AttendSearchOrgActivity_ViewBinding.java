/*
 * Connects the search screen's layout to its fields: each field is looked up by id and type,
 * failing at once if a view is missing. The back and delete icons get click listeners that forward
 * to onViewClicked. The instance keeps the target and those two views so that unbind can clear
 * every field and detach both listeners.
 */
package com.brarerio.vgmap.activitys.prefrence_set.search_org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;

public class AttendSearchOrgActivity_ViewBinding implements Unbinder {
  private AttendSearchOrgActivity target;

  private View imgBackView;
  private View imgDeleteView;

  /**
   * Uses the activity's decor view as the root, so the layout must already be set before this
   * runs.
   */
  @UiThread
  public AttendSearchOrgActivity_ViewBinding(AttendSearchOrgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendSearchOrgActivity_ViewBinding(final AttendSearchOrgActivity target,
      View source) {
    this.target = target;

    View view;
    // The description text is used in the error message if the view is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores rapid repeat taps before calling the screen's shared click
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    target.rvOrg = Utils.findRequiredViewAsType(source, R.id.rv_org, "field 'rvOrg'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  /**
   * Allowed once: a second call finds target already null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    AttendSearchOrgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.etSearch = null;
    target.imgDelete = null;
    target.tvSearch = null;
    target.rlRefresh = null;
    target.noDataView = null;
    target.rvOrg = null;
    target.srl = null;

    // The click listeners are detached so the views no longer hold references back to the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
  }
}
