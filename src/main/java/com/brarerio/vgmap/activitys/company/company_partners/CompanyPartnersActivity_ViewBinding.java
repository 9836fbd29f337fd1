/*
 * Binds the four views that CompanyPartnersActivity declares with BindView by looking each one up
 * by id under a root view and assigning it to the activity's field. The one-argument constructor
 * uses the activity window's decor view as that root. unbind nulls the fields and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.company.company_partners;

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

public class CompanyPartnersActivity_ViewBinding implements Unbinder {
  private CompanyPartnersActivity target;

  @UiThread
  public CompanyPartnersActivity_ViewBinding(CompanyPartnersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPartnersActivity_ViewBinding(CompanyPartnersActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or has the wrong type; the quoted field
    // names are used in those failure messages.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPartnersActivity target = this.target;
    // A cleared target marks that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mPb = null;
    target.mRlRefresh = null;
    target.mRecyclerview = null;
  }
}
