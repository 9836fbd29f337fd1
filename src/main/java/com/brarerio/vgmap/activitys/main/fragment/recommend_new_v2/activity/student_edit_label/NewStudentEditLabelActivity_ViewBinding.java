/*
 * Binds the label-editing activity's views from a root view onto its fields, and sends clicks on
 * five of them to one onViewClicked handler, using Butter Knife's helpers. The constructor looks
 * up each id under the source view and casts it where the field needs a specific type. For
 * clickable views it also keeps the view in this class and attaches a debouncing listener. unbind
 * later nulls the activity's fields and detaches those listeners. Construction must run on the UI
 * thread before the activity reads any bound field, and unbind can run only once, because a second
 * call finds target null and throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label;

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
import com.brarerio.vgmap.weigets.TopBar;

public class NewStudentEditLabelActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private NewStudentEditLabelActivity target;

  /**
   * Each of these five fields keeps the raw view that got a click listener, so unbind can detach
   * it even after the activity's own fields are nulled.
   */
  private View tvRandomRecommendView;

  private View tvSearchOfClassView;

  private View viewRandomRecommendView;

  private View viewSearchOfClassView;

  private View llChangeOnceView;

  @UiThread
  public NewStudentEditLabelActivity_ViewBinding(NewStudentEditLabelActivity target) {
    // Searches from the window's decor view, so every id must be present in the activity's
    // laid-out window, meaning the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStudentEditLabelActivity_ViewBinding(final NewStudentEditLabelActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing or mistyped id is reported
    // with both names.
    view = Utils.findRequiredView(source, R.id.tv_random_recommend, "field 'tvRandomRecommend' and method 'onViewClicked'");
    target.tvRandomRecommend = Utils.castView(view, R.id.tv_random_recommend, "field 'tvRandomRecommend'", TextView.class);
    tvRandomRecommendView = view;
    // All five listeners call the same onViewClicked, which has to tell the sources apart by the
    // id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_of_class, "field 'tvSearchOfClass' and method 'onViewClicked'");
    target.tvSearchOfClass = Utils.castView(view, R.id.tv_search_of_class, "field 'tvSearchOfClass'", TextView.class);
    tvSearchOfClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_random_recommend, "field 'viewRandomRecommend' and method 'onViewClicked'");
    // No cast is needed here because the activity's field is typed as plain View.
    target.viewRandomRecommend = view;
    viewRandomRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_search_of_class, "field 'viewSearchOfClass' and method 'onViewClicked'");
    target.viewSearchOfClass = view;
    viewSearchOfClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step and are not kept by this class,
    // so unbind only has to null the activity's field for them.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_change_once, "field 'llChangeOnce' and method 'onViewClicked'");
    target.llChangeOnce = Utils.castView(view, R.id.ll_change_once, "field 'llChangeOnce'", LinearLayout.class);
    llChangeOnceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMyLabel = Utils.findRequiredViewAsType(source, R.id.ll_my_label, "field 'llMyLabel'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llLabelNoLayout = Utils.findRequiredViewAsType(source, R.id.ll_label_no_layout, "field 'llLabelNoLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStudentEditLabelActivity target = this.target;
    // This guard makes a second unbind fail with an exception instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRandomRecommend = null;
    target.tvSearchOfClass = null;
    target.viewRandomRecommend = null;
    target.viewSearchOfClass = null;
    target.appBarLayout = null;
    target.llTab = null;
    target.llChangeOnce = null;
    target.llMyLabel = null;
    target.nestedScrollView = null;
    target.recyclerView = null;
    target.topBar = null;
    target.viewPager = null;
    target.llLabelNoLayout = null;

    // The listeners are cleared because each anonymous listener captures target, so leaving them
    // in place would keep the activity reachable from its views.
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
