/*
 * Butter Knife view binding for OrgListViewActivity. It fills the activity's list, progress bar
 * and refresh layout fields from a root view, and nulls them again on unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.orglsit_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.CustomExpandListview;

public class OrgListViewActivity_ViewBinding implements Unbinder {
  private OrgListViewActivity target;

  @UiThread
  public OrgListViewActivity_ViewBinding(OrgListViewActivity target) {
    // With no root given, binding searches the window's decor view, which contains the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgListViewActivity_ViewBinding(OrgListViewActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing from the layout or the view
    // has another type.
    target.mCusListView = Utils.findRequiredViewAsType(source, R.id.cus_list_view, "field 'mCusListView'", CustomExpandListview.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgListViewActivity target = this.target;
    // A second unbind is rejected, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCusListView = null;
    target.mPb = null;
    target.mRlRefresh = null;
  }
}
