/*
 * Wires the editor fragment's views and click handlers from an inflated layout, and later undoes
 * that wiring. The constructor looks up each required view by id and assigns it to the fragment's
 * bound fields. Five of those views get a debounced listener that forwards to `onViewClicked`. The
 * same five views are kept here so that `unbind` can remove their listeners after the fragment's
 * fields are nulled. `unbind` may run only once; a second call throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.hobby_edit_label_v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class NewOrgHabbyEditLabelFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`; that null is also how a repeated unbind is detected.
   */
  private NewOrgHabbyEditLabelFragment target;

  /**
   * The click-bearing views are held separately because the fragment fields are nulled first, yet
   * the listeners must still be detached afterwards.
   */
  private View tvRandomRecommendView;
  private View tvSearchOfClassView;
  private View viewRandomRecommendView;
  private View viewSearchOfClassView;
  private View llChangeOnceView;

  @UiThread
  public NewOrgHabbyEditLabelFragment_ViewBinding(final NewOrgHabbyEditLabelFragment target,
      View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails immediately with this description when the id is missing, instead
    // of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_random_recommend, "field 'tvRandomRecommend' and method 'onViewClicked'");
    target.tvRandomRecommend = Utils.castView(view, R.id.tv_random_recommend, "field 'tvRandomRecommend'", TextView.class);
    tvRandomRecommendView = view;
    // `DebouncingOnClickListener` collapses rapid repeated taps, so `onViewClicked` is not entered
    // twice for one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_of_class, "field 'tvSearchOfClass' and method 'onViewClicked'");
    target.tvSearchOfClass = Utils.castView(view, R.id.tv_search_of_class, "field 'tvSearchOfClass'", TextView.class);
    tvSearchOfClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_random_recommend, "field 'viewRandomRecommend' and method 'onViewClicked'");
    // The underline views are plain `View` fields, so they need no cast.
    target.viewRandomRecommend = view;
    viewRandomRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_search_of_class, "field 'viewSearchOfClass' and method 'onViewClicked'");
    target.viewSearchOfClass = view;
    viewSearchOfClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are found and cast in a single step.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_change_once, "field 'llChangeOnce' and method 'onViewClicked'");
    target.llChangeOnce = Utils.castView(view, R.id.ll_change_once, "field 'llChangeOnce'", LinearLayout.class);
    llChangeOnceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llMyLabel = Utils.findRequiredViewAsType(source, R.id.ll_my_label, "field 'llMyLabel'", LinearLayout.class);
    target.llLabelNoLayout = Utils.findRequiredViewAsType(source, R.id.ll_label_no_layout, "field 'llLabelNoLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrgHabbyEditLabelFragment target = this.target;
    // Guard against a double unbind, because `target` is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so an exception part-way still marks the bindings as
    // released.
    this.target = null;

    target.tvRandomRecommend = null;
    target.tvSearchOfClass = null;
    target.viewRandomRecommend = null;
    target.viewSearchOfClass = null;
    target.appBarLayout = null;
    target.llTab = null;
    target.llChangeOnce = null;
    target.llMyLabel = null;
    target.llLabelNoLayout = null;
    target.recyclerView = null;
    target.nestedScrollView = null;
    target.viewPager = null;

    // Removing the listeners breaks the view-to-fragment reference held by each anonymous
    // listener.
    tvRandomRecommendView.setOnClickListener(null);
    tvRandomRecommendView = null;
    tvSearchOfClassView.setOnClickListener(null);
    tvSearchOfClassView = null;
    viewRandomRecommendView.setOnClickListener(null);
    viewRandomRecommendView = null;
    viewSearchOfClassView.setOnClickListener(null);
    viewSearchOfClassView = null;
    llChangeOnceView.setOnClickListener(null);
    llChangeOnceView = null;
  }
}
