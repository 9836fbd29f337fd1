/*
 * Looks up the activity's top bar, poster RecyclerView and refresh layout by id and stores them in
 * the activity's fields, then clears them again on unbind. The one-argument constructor uses the
 * window's decor view as the search root. Each lookup fails if the view is missing or of the wrong
 * type.
 */
package com.brarerio.vgmap.activitys.poster_startpic.newposterdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class NewsPosterDetailActivity_ViewBinding implements Unbinder {
  private NewsPosterDetailActivity target;

  @UiThread
  public NewsPosterDetailActivity_ViewBinding(NewsPosterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsPosterDetailActivity_ViewBinding(NewsPosterDetailActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.recyclerviewPosterdetail = Utils.findRequiredViewAsType(source, R.id.recyclerview_posterdetail, "field 'recyclerviewPosterdetail'", RecyclerView.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPosterDetailActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerviewPosterdetail = null;
    target.llRefresh = null;
  }
}
