/*
 * Butter Knife binding for the visitor/fans activity. The constructor looks up each annotated view
 * under the given root, writes it into the activity's package-private fields, wires the three
 * clickable views to switchFragment and resolves the selected-tab colour. The click views are also
 * kept here so unbind can detach their listeners; unbind clears every reference and may run only
 * once.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class OrgVistorAndFansActivity_ViewBinding implements Unbinder {
  private OrgVistorAndFansActivity target;

  private View viewRlVisitor;

  private View viewRlFans;

  private View viewImgBack;

  @UiThread
  public OrgVistorAndFansActivity_ViewBinding(OrgVistorAndFansActivity target) {
    // With no root given, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgVistorAndFansActivity_ViewBinding(final OrgVistorAndFansActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field or method when the id is
    // absent, so a layout missing any of these views fails at bind time rather than later.
    target.hintVisitor = Utils.findRequiredView(source, R.id.visitor_hint, "field 'hintVisitor'");
    target.tvHintFans = Utils.findRequiredViewAsType(source, R.id.tv_fans_hint, "field 'tvHintFans'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_visitor, "method 'switchFragment'");
    viewRlVisitor = view;
    // The debouncing listener drops further clicks until a reset posted to the main thread runs,
    // so a quick double tap does not reach switchFragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.switchFragment(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fans, "method 'switchFragment'");
    viewRlFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.switchFragment(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'switchFragment'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.switchFragment(clickedView);
      }
    });
    // Array order must stay visitor then fans, since the activity indexes these arrays by pager
    // position.
    target.navViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'navViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'navViews'", TextView.class));
    target.lines = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.line_visitor, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.line_fans, "field 'lines'"));
    target.selected = ContextCompat.getColor(source.getContext(), R.color.color_001);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgVistorAndFansActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintVisitor = null;
    target.tvHintFans = null;
    target.viewPager = null;
    target.navViews = null;
    target.lines = null;

    viewRlVisitor.setOnClickListener(null);
    viewRlVisitor = null;
    viewRlFans.setOnClickListener(null);
    viewRlFans = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
