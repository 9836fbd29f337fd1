/*
 * Fills MyAssembleListActivity's annotated view fields by looking up each id in a root view, and
 * sets them back to null on unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.my_assemble;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.TopBar;

public class MyAssembleListActivity_ViewBinding implements Unbinder {
  private MyAssembleListActivity target;

  @UiThread
  public MyAssembleListActivity_ViewBinding(MyAssembleListActivity target) {
    // The root defaults to the window's decor view, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAssembleListActivity_ViewBinding(MyAssembleListActivity target, View source) {
    this.target = target;

    // Each lookup resolves the id and casts the view to the given class; the quoted field name is
    // used in the error raised when the view is missing or has the wrong type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
    target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'mNoDataView'", NoDataView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", AutoLoadMoreRecycleView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAssembleListActivity target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target and every field drops this binding's references to the activity and its
    // views.
    this.target = null;

    target.mTopBar = null;
    target.mNoDataView = null;
    target.mRecyclerview = null;
    target.mSrl = null;
    target.mPb = null;
    target.mRlRefresh = null;
  }
}
