/*
 * Wires the activity's annotated fields and click handler to its layout, and later removes that
 * wiring. The constructor looks up each required view by id under the source view, casts it to the
 * field's type and stores it on the target. Six of these views also get a click listener that
 * forwards to switchFragment, and they are kept in fields here so unbind can reach them. Colors
 * and the background drawable are read once from the source view's context. unbind may run only
 * once; it clears the target's view fields and the listeners.
 */
package com.brarerio.vgmap.activitys.poster_startpic;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PosterAndStartPicActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private PosterAndStartPicActivity target;

  /**
   * Each view field here holds a view that got a click listener, so unbind can detach that
   * listener later.
   */
  private View view2131299535;

  private View view2131298016;

  private View view2131297961;

  private View view2131298358;

  private View view2131298313;

  private View view2131296855;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public PosterAndStartPicActivity_ViewBinding(PosterAndStartPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterAndStartPicActivity_ViewBinding(final PosterAndStartPicActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted string names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_for_poster, "field 'tvPayForPoster' and method 'switchFragment'");
    target.tvPayForPoster = Utils.castView(view, R.id.tv_pay_for_poster, "field 'tvPayForPoster'", TextView.class);
    view2131299535 = view;
    // The debouncing listener ignores clicks that come too soon after an accepted one, so quick
    // repeated taps do not call switchFragment several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchFragment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_interest, "field 'relInterest' and method 'switchFragment'");
    target.relInterest = Utils.castView(view, R.id.rel_interest, "field 'relInterest'", RelativeLayout.class);
    view2131298016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchFragment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_area, "field 'relArea' and method 'switchFragment'");
    target.relArea = Utils.castView(view, R.id.rel_area, "field 'relArea'", RelativeLayout.class);
    view2131297961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchFragment(p0);
      }
    });
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // line_start is looked up again below as the second entry of lines, so lineStart and lines[1]
    // refer to the same view.
    target.lineStart = Utils.findRequiredView(source, R.id.line_start, "field 'lineStart'");
    view = Utils.findRequiredView(source, R.id.rl_start, "field 'rlStart' and method 'switchFragment'");
    target.rlStart = Utils.castView(view, R.id.rl_start, "field 'rlStart'", RelativeLayout.class);
    view2131298358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchFragment(p0);
      }
    });
    // rl_poster and img_back have no field on the target; each only gets a listener, and the view
    // is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_poster, "method 'switchFragment'");
    view2131298313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchFragment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'switchFragment'");
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchFragment(p0);
      }
    });
    // Array order follows the id order in the annotation: index 0 is tv_poster and index 1 is
    // tv_start.
    target.navViews = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tv_poster, "field 'navViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'navViews'", TextView.class));
    target.lines = Utils.arrayOf(Utils.findRequiredView(source, R.id.line_poster, "field 'lines'"), Utils.findRequiredView(source, R.id.line_start, "field 'lines'"));
    Context context = source.getContext();
    target.selected = ContextCompat.getColor(context, R.color.color_001);
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
    target.blueColor = ContextCompat.getColor(context, R.color.colorAccent);
    // This drawable is the tab background that setTopBarActivited applies to the active tab.
    target.blueCenter = ContextCompat.getDrawable(context, R.drawable.bg_allforums_bluecenter);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterAndStartPicActivity target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.viewPager = null;
    target.tvPayForPoster = null;
    target.relInterest = null;
    target.relArea = null;
    target.tvInterest = null;
    target.tvArea = null;
    target.lineStart = null;
    target.rlStart = null;
    target.navViews = null;
    target.lines = null;

    // Each anonymous listener captures target, so removing the listeners drops the views'
    // references back to the activity.
    view2131299535.setOnClickListener(null);
    view2131299535 = null;
    view2131298016.setOnClickListener(null);
    view2131298016 = null;
    view2131297961.setOnClickListener(null);
    view2131297961 = null;
    view2131298358.setOnClickListener(null);
    view2131298358 = null;
    view2131298313.setOnClickListener(null);
    view2131298313 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
  }
}
