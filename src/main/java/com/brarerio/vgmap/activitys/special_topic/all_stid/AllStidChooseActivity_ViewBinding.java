/*
 * Connects the selection screen's view fields to the views in its layout and later clears them.
 * The constructor looks up each id under a root view and casts it to the field's type.
 * Utils.findRequiredViewAsType throws, naming the field in its message, when an id is missing.
 * unbind drops the target and sets every bound field back to null.
 */
package com.brarerio.vgmap.activitys.special_topic.all_stid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class AllStidChooseActivity_ViewBinding implements Unbinder {
  private AllStidChooseActivity target;

  @UiThread
  public AllStidChooseActivity_ViewBinding(AllStidChooseActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllStidChooseActivity_ViewBinding(AllStidChooseActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.rvTid = Utils.findRequiredViewAsType(source, R.id.rv_tid, "field 'rvTid'", RecyclerView.class);
    target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", RelativeLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllStidChooseActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvTid = null;
    target.rvAll = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.scrollview = null;
  }
}
