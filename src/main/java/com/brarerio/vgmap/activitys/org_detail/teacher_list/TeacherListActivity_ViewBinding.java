/*
 * Connects TeacherListActivity's view fields to the views in its layout and disconnects them
 * again. Binding looks up each view by resource id under a root view and assigns it to the
 * matching field. unbind clears every field and can succeed only once.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class TeacherListActivity_ViewBinding implements Unbinder {
  private TeacherListActivity target;

  @UiThread
  public TeacherListActivity_ViewBinding(TeacherListActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherListActivity_ViewBinding(TeacherListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is missing or the view
    // has a different type, so a layout change fails when binding rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_teacher_list, "field 'recyclerView'", RecyclerView.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mImgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'mImgNoData'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    // The plain lookup is used here because the field's type is View, so no cast is needed.
    target.mViewGrey = Utils.findRequiredView(source, R.id.view_grey, "field 'mViewGrey'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherListActivity target = this.target;
    // target is cleared before the fields are, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llRefresh = null;
    target.llNoData = null;
    target.mTopBar = null;
    target.mPb = null;
    target.mImgNoData = null;
    target.mTvNoData = null;
    target.mScrollView = null;
    target.mViewGrey = null;
  }
}
