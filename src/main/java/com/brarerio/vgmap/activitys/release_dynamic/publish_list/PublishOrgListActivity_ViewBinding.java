/*
 * Looks up the four views of PublishOrgListActivity by id and stores them in the activity's
 * fields. A lookup throws when a view is missing or of the wrong type. unbind clears the fields
 * and can run once.
 */
package com.brarerio.vgmap.activitys.release_dynamic.publish_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class PublishOrgListActivity_ViewBinding implements Unbinder {
  private PublishOrgListActivity target;

  @UiThread
  public PublishOrgListActivity_ViewBinding(PublishOrgListActivity target) {
    // With no source given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishOrgListActivity_ViewBinding(PublishOrgListActivity target, View source) {
    this.target = target;

    // Each lookup both finds the view and casts it to the field's type, and the quoted name
    // appears in the error when it fails.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishOrgListActivity target = this.target;
    // target is cleared before the fields, so a second call throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mPb = null;
    target.mRlRefresh = null;
    target.mRecyclerview = null;
  }
}
