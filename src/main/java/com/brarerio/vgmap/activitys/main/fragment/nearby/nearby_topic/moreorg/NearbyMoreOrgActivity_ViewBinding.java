/*
 * Binds the top bar and list of NearbyMoreOrgActivity by id, searching the decor view when only
 * the activity is given, and nulls both fields on unbind. The lookups throw if an id is missing or
 * the view has another class. unbind throws on a second call, since target is cleared by the
 * first.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.moreorg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class NearbyMoreOrgActivity_ViewBinding implements Unbinder {
  private NearbyMoreOrgActivity target;

  @UiThread
  public NearbyMoreOrgActivity_ViewBinding(NearbyMoreOrgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyMoreOrgActivity_ViewBinding(NearbyMoreOrgActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyMoreOrgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recycler = null;
  }
}
