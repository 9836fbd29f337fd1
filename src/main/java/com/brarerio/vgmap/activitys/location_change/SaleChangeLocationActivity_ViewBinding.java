/*
 * Binds the activity's layout views and click handler, in ButterKnife's generated style. The
 * constructor finds each id in the source view, casts it to the field's type and assigns it. For
 * the seven clickable views it also keeps the view and installs a debouncing listener that
 * forwards to onViewClicked. unbind clears all fields and listeners and may run only once.
 */
package com.brarerio.vgmap.activitys.location_change;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.brarerio.vgmap.R;

/**
 * Holds the target activity plus the clickable views, so unbind can later detach their listeners.
 */
public class SaleChangeLocationActivity_ViewBinding implements Unbinder {
  private SaleChangeLocationActivity target;

  /**
   * These references exist only so unbind can remove the click listeners installed by the
   * constructor.
   */
  private View imgBackView;
  private View rlEditView;
  private View imgLargeView;
  private View imgSmallView;
  private View rlLocationIconView;
  private View btnSaveGpsView;
  private View btnSeeSavedGpsView;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole window.
   */
  @UiThread
  public SaleChangeLocationActivity_ViewBinding(SaleChangeLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleChangeLocationActivity_ViewBinding(final SaleChangeLocationActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id fails with an exception whose message names the field and the handler method
    // given in this string.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores a further click posted before the earlier one's handling
    // finishes, and this applies across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Combines the lookup and the typed cast for views that take no click handler.
    target.ckGps = Utils.findRequiredViewAsType(source, R.id.ck_gps, "field 'ckGps'", CheckBox.class);
    target.tvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
    target.imgSeach = Utils.findRequiredViewAsType(source, R.id.img_seach, "field 'imgSeach'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'rlEdit' and method 'onViewClicked'");
    target.rlEdit = Utils.castView(view, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    rlEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Binds the map view that the activity forwards lifecycle calls to and reads the map from.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.img_large, "field 'imgLarge' and method 'onViewClicked'");
    target.imgLarge = Utils.castView(view, R.id.img_large, "field 'imgLarge'", ImageView.class);
    imgLargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_small, "field 'imgSmall' and method 'onViewClicked'");
    target.imgSmall = Utils.castView(view, R.id.img_small, "field 'imgSmall'", ImageView.class);
    imgSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The zoom container is bound but not given a listener. Zooming runs through the two image
    // views inside it.
    target.llZoom = Utils.findRequiredViewAsType(source, R.id.ll_zoom, "field 'llZoom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_location_icon, "field 'rlLocationIcon' and method 'onViewClicked'");
    target.rlLocationIcon = Utils.castView(view, R.id.rl_location_icon, "field 'rlLocationIcon'", RelativeLayout.class);
    rlLocationIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNowGps = Utils.findRequiredViewAsType(source, R.id.tv_now_gps, "field 'tvNowGps'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_gps, "field 'btnSaveGps' and method 'onViewClicked'");
    target.btnSaveGps = Utils.castView(view, R.id.btn_save_gps, "field 'btnSaveGps'", Button.class);
    btnSaveGpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSavedGps = Utils.findRequiredViewAsType(source, R.id.tv_saved_gps, "field 'tvSavedGps'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_see_saved_gps, "field 'btnSeeSavedGps' and method 'onViewClicked'");
    target.btnSeeSavedGps = Utils.castView(view, R.id.btn_see_saved_gps, "field 'btnSeeSavedGps'", Button.class);
    btnSeeSavedGpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bottom coordinate panel, which the checkbox listener shows and hides.
    target.ltBottomGps = Utils.findRequiredViewAsType(source, R.id.lt_bottom_gps, "field 'ltBottomGps'", LinearLayout.class);
  }

  /**
   * Clears every binding so the activity no longer refers to its views or listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    SaleChangeLocationActivity target = this.target;
    // A second call finds target already null and throws, so unbinding happens exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above catches any repeated call.
    this.target = null;

    target.imgBack = null;
    target.ckGps = null;
    target.tvTopHint = null;
    target.imgSeach = null;
    target.tvSearch = null;
    target.rlEdit = null;
    target.mapView = null;
    target.imgLarge = null;
    target.imgSmall = null;
    target.llZoom = null;
    target.rlLocationIcon = null;
    target.tvNowGps = null;
    target.btnSaveGps = null;
    target.tvSavedGps = null;
    target.btnSeeSavedGps = null;
    target.ltBottomGps = null;

    // Each listener is removed before its stored view is dropped, so the views no longer call back
    // into the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlEditView.setOnClickListener(null);
    rlEditView = null;
    imgLargeView.setOnClickListener(null);
    imgLargeView = null;
    imgSmallView.setOnClickListener(null);
    imgSmallView = null;
    rlLocationIconView.setOnClickListener(null);
    rlLocationIconView = null;
    btnSaveGpsView.setOnClickListener(null);
    btnSaveGpsView = null;
    btnSeeSavedGpsView.setOnClickListener(null);
    btnSeeSavedGpsView = null;
  }
}
