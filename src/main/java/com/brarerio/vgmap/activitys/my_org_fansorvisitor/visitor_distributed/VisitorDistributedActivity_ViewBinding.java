/*
 * Binds VisitorDistributedActivity's views with ButterKnife. Each view is looked up by id in a
 * source view, cast, and stored in the activity's fields; clickable views get a
 * DebouncingOnClickListener that forwards to onViewClicked. The tab text views and underlines are
 * also gathered into the timeViews and lines arrays, and the highlight color is resolved into
 * selected. Each clickable view is kept in a field of this class so unbind can detach its listener
 * later.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.visitor_distributed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.brarerio.vgmap.R;

/**
 * Created with the activity and kept until unbind, after which target is null.
 */
public class VisitorDistributedActivity_ViewBinding implements Unbinder {
  private VisitorDistributedActivity target;

  private View viewImgBack;
  private View viewTvChange;
  private View viewTvOneWeek;
  private View viewTvOneMonth;
  private View viewTvThreeMonth;
  private View viewTvOneYear;
  private View viewImgLarge;
  private View viewImgSmall;

  @UiThread
  public VisitorDistributedActivity_ViewBinding(VisitorDistributedActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorDistributedActivity_ViewBinding(final VisitorDistributedActivity target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw if an id is missing from the layout, and castView throws if the
    // view has another type, so the layout and the field types must stay in step.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener ignores clicks that arrive in quick succession, even on different
    // bound views, so one tap cannot fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    viewTvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewAbovePopwindow = Utils.findRequiredView(source, R.id.view_above_popwindow, "field 'viewAbovePopwindow'");
    // The time tabs bind only a click here; their field binding comes with the arrays below.
    view = Utils.findRequiredView(source, R.id.tv_one_week, "method 'onViewClicked'");
    viewTvOneWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_month, "method 'onViewClicked'");
    viewTvOneMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_month, "method 'onViewClicked'");
    viewTvThreeMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_year, "method 'onViewClicked'");
    viewTvOneYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_large, "method 'onViewClicked'");
    viewImgLarge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_small, "method 'onViewClicked'");
    viewImgSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Array order is week, month, three months, year, which is the index order used by resetViews
    // and onViewClicked.
    target.timeViews = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tv_one_week, "field 'timeViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_one_month, "field 'timeViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_three_month, "field 'timeViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_one_year, "field 'timeViews'", TextView.class));
    target.lines = Utils.arrayOf(Utils.findRequiredView(source, R.id.line_one_week, "field 'lines'"), Utils.findRequiredView(source, R.id.line_one_month, "field 'lines'"), Utils.findRequiredView(source, R.id.line_three_month, "field 'lines'"), Utils.findRequiredView(source, R.id.line_one_year, "field 'lines'"));
    // The color is resolved once against the source view's context; being a primitive, selected is
    // left as is by unbind.
    target.selected = ContextCompat.getColor(source.getContext(), R.color.color_001);
  }

  /**
   * Clears the bindings once; a second call throws IllegalStateException because target is already
   * null. Afterwards the activity's view fields are null, which is why its lifecycle overrides
   * null-check mapView, and each stored clickable view has lost its listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    VisitorDistributedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.imgBack = null;
    target.tvOrgName = null;
    target.tvChange = null;
    target.viewAbovePopwindow = null;
    target.timeViews = null;
    target.lines = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
    viewTvOneWeek.setOnClickListener(null);
    viewTvOneWeek = null;
    viewTvOneMonth.setOnClickListener(null);
    viewTvOneMonth = null;
    viewTvThreeMonth.setOnClickListener(null);
    viewTvThreeMonth = null;
    viewTvOneYear.setOnClickListener(null);
    viewTvOneYear = null;
    viewImgLarge.setOnClickListener(null);
    viewImgLarge = null;
    viewImgSmall.setOnClickListener(null);
    viewImgSmall = null;
  }
}
