/*
 * Binds the class list fragment's progress bar, refresh container, empty-state views, course count
 * label and RecyclerView by id within the given root view. It attaches no listeners. unbind()
 * nulls those seven fields and throws if called a second time.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment;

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

import com.brarerio.vgmap.R;

public class ClassListFragment_ViewBinding implements Unbinder {
  private ClassListFragment target;

  /**
   * The caller supplies the fragment's inflated root view as source; any missing id or wrong view
   * class throws here, naming the field.
   */
  @UiThread
  public ClassListFragment_ViewBinding(ClassListFragment target, View source) {
    this.target = target;

    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
    target.mImgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'mImgNoData'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    target.mTvClassSum = Utils.findRequiredViewAsType(source, R.id.tv_class_sum, "field 'mTvClassSum'", TextView.class);
    target.mRvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'mRvClass'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassListFragment target = this.target;
    // Clearing target first makes a repeated unbind() throw before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPb = null;
    target.mRlRefresh = null;
    target.mImgNoData = null;
    target.mTvNoData = null;
    target.mLlNoData = null;
    target.mTvClassSum = null;
    target.mRvClass = null;
  }
}
