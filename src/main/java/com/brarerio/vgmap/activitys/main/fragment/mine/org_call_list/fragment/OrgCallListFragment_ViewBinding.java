/*
 * Connects the fragment's annotated view fields to views in the inflated layout and clears them
 * again. The constructor finds each id under source and casts it to the field's type, and it fails
 * if a view is missing or of another type. unbind sets the same fields to null and can run only
 * once, because a second call throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.fragment;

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
import com.brarerio.vgmap.weigets.SharingControlView;

public class OrgCallListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the bindings as cleared.
   */
  private OrgCallListFragment target;

  @UiThread
  public OrgCallListFragment_ViewBinding(OrgCallListFragment target, View source) {
    this.target = target;

    // Throws with the quoted field name in its message when the id is absent, so the layout ids
    // and the annotated fields must stay in step.
    target.rvLaunch = Utils.findRequiredViewAsType(source, R.id.rv_launch, "field 'rvLaunch'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.selfShare = Utils.findRequiredViewAsType(source, R.id.self_share, "field 'selfShare'", SharingControlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgCallListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views of the layout being torn down.
    target.rvLaunch = null;
    target.srl = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.pb = null;
    target.rlRefresh = null;
    target.tvTop = null;
    target.selfShare = null;
  }
}
