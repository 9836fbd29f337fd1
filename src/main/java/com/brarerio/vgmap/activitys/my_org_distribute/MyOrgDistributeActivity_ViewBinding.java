/*
 * Binds the activity's mapView field to R.id.mapview, searching the window's decor view by
 * default, and releases it in unbind. A missing or wrongly typed view makes findRequiredViewAsType
 * throw. A second unbind throws IllegalStateException, because the first call clears target.
 */
package com.brarerio.vgmap.activitys.my_org_distribute;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.brarerio.vgmap.R;

public class MyOrgDistributeActivity_ViewBinding implements Unbinder {
  private MyOrgDistributeActivity target;

  @UiThread
  public MyOrgDistributeActivity_ViewBinding(MyOrgDistributeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrgDistributeActivity_ViewBinding(MyOrgDistributeActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrgDistributeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
