/*
 * Connects the activity's annotated fields and its click handler to the views of its layout. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the target;
 * unbind undoes all of it. Each of the eight clickable views gets a DebouncingOnClickListener that
 * forwards to target.onViewClicked, so the activity's switch on view id handles every button. The
 * constructor must run after the layout is set, because a required lookup fails when its id is not
 * in the given view tree.
 */
package com.brarerio.vgmap.activitys.visitor_records.info_visitor.info_visitor_diatribute;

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

public class VisitorInfoDistributeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private VisitorInfoDistributeActivity target;

  /**
   * This field and the next seven each keep one clickable view so that unbind can remove its click
   * listener.
   */
  private View view2131296855;

  private View view2131298904;

  private View view2131298273;

  private View view2131298272;

  private View view2131298383;

  private View view2131298274;

  private View view2131297005;

  private View view2131297184;

  @UiThread
  public VisitorInfoDistributeActivity_ViewBinding(VisitorInfoDistributeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorInfoDistributeActivity_ViewBinding(final VisitorInfoDistributeActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names the field and the method, so the error raised for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296855 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread post, so rapid repeated taps are not all forwarded to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    view2131298904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Fields typed as plain View need no cast, so findRequiredView alone is enough.
    target.viewAbovePopwindow = Utils.findRequiredView(source, R.id.view_above_popwindow, "field 'viewAbovePopwindow'");
    target.tvOneWeek = Utils.findRequiredViewAsType(source, R.id.tv_one_week, "field 'tvOneWeek'", TextView.class);
    target.lineOneWeek = Utils.findRequiredView(source, R.id.line_one_week, "field 'lineOneWeek'");
    view = Utils.findRequiredView(source, R.id.rl_one_week, "field 'rlOneWeek' and method 'onViewClicked'");
    target.rlOneWeek = Utils.castView(view, R.id.rl_one_week, "field 'rlOneWeek'", RelativeLayout.class);
    view2131298273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOneMonth = Utils.findRequiredViewAsType(source, R.id.tv_one_month, "field 'tvOneMonth'", TextView.class);
    target.lineOneMonth = Utils.findRequiredView(source, R.id.line_one_month, "field 'lineOneMonth'");
    view = Utils.findRequiredView(source, R.id.rl_one_month, "field 'rlOneMonth' and method 'onViewClicked'");
    target.rlOneMonth = Utils.castView(view, R.id.rl_one_month, "field 'rlOneMonth'", RelativeLayout.class);
    view2131298272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvThreeMonth = Utils.findRequiredViewAsType(source, R.id.tv_three_month, "field 'tvThreeMonth'", TextView.class);
    target.lineThreeMonth = Utils.findRequiredView(source, R.id.line_three_month, "field 'lineThreeMonth'");
    view = Utils.findRequiredView(source, R.id.rl_three_month, "field 'rlThreeMonth' and method 'onViewClicked'");
    target.rlThreeMonth = Utils.castView(view, R.id.rl_three_month, "field 'rlThreeMonth'", RelativeLayout.class);
    view2131298383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOneYear = Utils.findRequiredViewAsType(source, R.id.tv_one_year, "field 'tvOneYear'", TextView.class);
    target.lineOneYear = Utils.findRequiredView(source, R.id.line_one_year, "field 'lineOneYear'");
    view = Utils.findRequiredView(source, R.id.rl_one_year, "field 'rlOneYear' and method 'onViewClicked'");
    target.rlOneYear = Utils.castView(view, R.id.rl_one_year, "field 'rlOneYear'", RelativeLayout.class);
    view2131298274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The MapView is bound like any other view; its lifecycle calls are left to the activity.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    view = Utils.findRequiredView(source, R.id.img_large, "field 'imgLarge' and method 'onViewClicked'");
    target.imgLarge = Utils.castView(view, R.id.img_large, "field 'imgLarge'", ImageView.class);
    view2131297005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_small, "field 'imgSmall' and method 'onViewClicked'");
    target.imgSmall = Utils.castView(view, R.id.img_small, "field 'imgSmall'", ImageView.class);
    view2131297184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llZoom = Utils.findRequiredViewAsType(source, R.id.ll_zoom, "field 'llZoom'", LinearLayout.class);
    // Looks up the four tab labels again in the annotation's order, so timeViews[i] is the same
    // object as the matching single field. lines does the same for the underlines.
    target.timeViews = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tv_one_week, "field 'timeViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_one_month, "field 'timeViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_three_month, "field 'timeViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_one_year, "field 'timeViews'", TextView.class));
    target.lines = Utils.arrayOf(Utils.findRequiredView(source, R.id.line_one_week, "field 'lines'"), Utils.findRequiredView(source, R.id.line_one_month, "field 'lines'"), Utils.findRequiredView(source, R.id.line_three_month, "field 'lines'"), Utils.findRequiredView(source, R.id.line_one_year, "field 'lines'"));
    // The color is resolved once, at bind time, into a plain int.
    target.selected = ContextCompat.getColor(source.getContext(), R.color.color_001);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorInfoDistributeActivity target = this.target;
    // Throws if the bindings were already cleared, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else marks the binding as used even if a later step throws.
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views.
    target.imgBack = null;
    target.tvOrgName = null;
    target.tvChange = null;
    target.viewAbovePopwindow = null;
    target.tvOneWeek = null;
    target.lineOneWeek = null;
    target.rlOneWeek = null;
    target.tvOneMonth = null;
    target.lineOneMonth = null;
    target.rlOneMonth = null;
    target.tvThreeMonth = null;
    target.lineThreeMonth = null;
    target.rlThreeMonth = null;
    target.tvOneYear = null;
    target.lineOneYear = null;
    target.rlOneYear = null;
    target.map = null;
    target.imgLarge = null;
    target.imgSmall = null;
    target.llZoom = null;
    target.timeViews = null;
    target.lines = null;

    // Detaches each stored click listener, which refers to the activity, then drops the view
    // reference.
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131298904.setOnClickListener(null);
    view2131298904 = null;
    view2131298273.setOnClickListener(null);
    view2131298273 = null;
    view2131298272.setOnClickListener(null);
    view2131298272 = null;
    view2131298383.setOnClickListener(null);
    view2131298383 = null;
    view2131298274.setOnClickListener(null);
    view2131298274 = null;
    view2131297005.setOnClickListener(null);
    view2131297005 = null;
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
  }
}
