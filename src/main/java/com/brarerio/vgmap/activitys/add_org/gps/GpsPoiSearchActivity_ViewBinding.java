/*
 * Connects GpsPoiSearchActivity's fields and click handling to its layout using ButterKnife
 * helpers. The constructor looks up each required view by id, stores it in the activity, and
 * attaches debounced click listeners that all lead to the activity's single onViewClicked method.
 * It then resolves two colors from resources. The clickable views are also kept in this object's
 * own fields so that unbind can detach their listeners. unbind may run only once; a second call
 * throws.
 */
package com.brarerio.vgmap.activitys.add_org.gps;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.brarerio.vgmap.R;

public class GpsPoiSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private GpsPoiSearchActivity target;

  /**
   * Kept only so that unbind can remove the click listener. The save and edit views have no
   * activity field, so these fields are their only reference.
   */
  private View rlLocationBound;
  private View imgLargeBound;
  private View imgSmallBound;
  private View imgBackBound;
  private View saveBound;
  private View editBound;

  @UiThread
  public GpsPoiSearchActivity_ViewBinding(GpsPoiSearchActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GpsPoiSearchActivity_ViewBinding(final GpsPoiSearchActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing or the view has another type, so a
    // layout mismatch surfaces at bind time.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.rl_location_icon, "field 'rlLocation' and method 'onViewClicked'");
    target.rlLocation = Utils.castView(view, R.id.rl_location_icon, "field 'rlLocation'", RelativeLayout.class);
    rlLocationBound = view;
    // The debouncing listener drops rapid repeat clicks. Each bound view passes the clicked View
    // through, so onViewClicked has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_large, "field 'imgLarge' and method 'onViewClicked'");
    target.imgLarge = Utils.castView(view, R.id.img_large, "field 'imgLarge'", ImageView.class);
    imgLargeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_small, "field 'imgSmall' and method 'onViewClicked'");
    target.imgSmall = Utils.castView(view, R.id.img_small, "field 'imgSmall'", ImageView.class);
    imgSmallBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llZoom = Utils.findRequiredViewAsType(source, R.id.ll_zoom, "field 'llZoom'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The save and edit views get only a click handler and no activity field.
    view = Utils.findRequiredView(source, R.id.img_save, "method 'onViewClicked'");
    saveBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit, "method 'onViewClicked'");
    editBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Both colors are resolved once, at bind time, from the source view's context.
    Context context = source.getContext();
    target.enableColor = ContextCompat.getColor(context, R.color.color_001);
    target.disableColor = ContextCompat.getColor(context, R.color.color_103);
  }

  @Override
  @CallSuper
  public void unbind() {
    GpsPoiSearchActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail later on the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the views be released with the binding.
    target.mapView = null;
    target.rlLocation = null;
    target.imgLarge = null;
    target.imgSmall = null;
    target.imgBack = null;
    target.llZoom = null;
    target.tvSearch = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the activity.
    rlLocationBound.setOnClickListener(null);
    rlLocationBound = null;
    imgLargeBound.setOnClickListener(null);
    imgLargeBound = null;
    imgSmallBound.setOnClickListener(null);
    imgSmallBound = null;
    imgBackBound.setOnClickListener(null);
    imgBackBound = null;
    saveBound.setOnClickListener(null);
    saveBound = null;
    editBound.setOnClickListener(null);
    editBound = null;
  }
}
