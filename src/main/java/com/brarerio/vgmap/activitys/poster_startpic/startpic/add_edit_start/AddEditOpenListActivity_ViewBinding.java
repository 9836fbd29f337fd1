/*
 * Connects AddEditOpenListActivity's eight annotated view fields to its layout, and unbind clears
 * them again. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. Because the views must already exist, binding has to
 * follow setting the content view.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class AddEditOpenListActivity_ViewBinding implements Unbinder {
  private AddEditOpenListActivity target;

  @UiThread
  public AddEditOpenListActivity_ViewBinding(AddEditOpenListActivity target) {
    // Delegates with the decor view as root so the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditOpenListActivity_ViewBinding(AddEditOpenListActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of another class, so a mismatched
    // layout fails at binding rather than later.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.rvAddopenStart = Utils.findRequiredViewAsType(source, R.id.rv_addopenStart, "field 'rvAddopenStart'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditOpenListActivity target = this.target;
    // Makes a second unbind fail instead of passing silently, since the first call already dropped
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvAddopenStart = null;
    target.refreshLayout = null;
    target.pb = null;
    target.rlRefresh = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
  }
}
