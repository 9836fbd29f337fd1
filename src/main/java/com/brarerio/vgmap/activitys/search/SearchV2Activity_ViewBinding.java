/*
 * Looks up the search screen's views by id inside a root view, stores them in SearchV2Activity's
 * fields and sends clicks on five of them to the activity's single onViewClicked method, which
 * must tell them apart by the view it receives. The constructor makes every binding and unbind
 * removes every binding. The private view fields are the state the two share, so each listener can
 * be detached later. A missing id or a view of the wrong type makes a lookup throw with the
 * field's description, and unbind may run only once.
 */
package com.brarerio.vgmap.activitys.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class SearchV2Activity_ViewBinding implements Unbinder {
  private SearchV2Activity target;

  /**
   * The five private view fields exist only so unbind can detach their listeners: img_delete here,
   * then tv_search, rl_area, img_back and rl_org in declaration order.
   */
  private View view2131296923;

  private View view2131299680;

  private View view2131298127;

  private View view2131296855;

  private View view2131298276;

  @UiThread
  public SearchV2Activity_ViewBinding(SearchV2Activity target) {
    // Searches the window's decor view, so every id must already be in the activity's content when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchV2Activity_ViewBinding(final SearchV2Activity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    view2131296923 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131299680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
    target.lineOrg = Utils.findRequiredView(source, R.id.linge_org, "field 'lineOrg'");
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.lineArea = Utils.findRequiredView(source, R.id.linge_area, "field 'lineArea'");
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onViewClicked'");
    target.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    view2131298127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // img_back and rl_org get a click listener but no activity field, so the private reference is
    // the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_org, "method 'onViewClicked'");
    view2131298276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the guard above instead of
    // touching views again.
    this.target = null;

    target.etSearch = null;
    target.imgDelete = null;
    target.tvSearch = null;
    target.tvOrg = null;
    target.lineOrg = null;
    target.tvArea = null;
    target.lineArea = null;
    target.rlArea = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous classes, which hold the activity.
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131299680.setOnClickListener(null);
    view2131299680 = null;
    view2131298127.setOnClickListener(null);
    view2131298127 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131298276.setOnClickListener(null);
    view2131298276 = null;
  }
}
