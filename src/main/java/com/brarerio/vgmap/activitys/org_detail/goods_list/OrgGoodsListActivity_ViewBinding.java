/*
 * Binds OrgGoodsListActivity's five view fields by id and clears them again. The one-argument
 * constructor searches the activity window's decor view, while the two-argument one searches any
 * given root. Each lookup uses Utils.findRequiredViewAsType, which fails when the id is absent
 * from the layout or the view found there has another type.
 */
package com.brarerio.vgmap.activitys.org_detail.goods_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.TopBar;

public class OrgGoodsListActivity_ViewBinding implements Unbinder {
  private OrgGoodsListActivity target;

  @UiThread
  public OrgGoodsListActivity_ViewBinding(OrgGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgGoodsListActivity_ViewBinding(OrgGoodsListActivity target, View source) {
    // Keeping the target lets unbind null the same fields later.
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'mNoDataView'", NoDataView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgGoodsListActivity target = this.target;
    // unbind works only once. It drops the target before nulling the fields, so a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mNoDataView = null;
    target.mPb = null;
    target.mRlRefresh = null;
    target.mRecyclerview = null;
  }
}
