/*
 * ButterKnife binding for the search result activity. It finds each required view under a root,
 * casts it into the activity's fields, and sends clicks on back, delete and the title row to
 * onViewClicked. unbind nulls those fields and detaches the three click listeners. A second unbind
 * throws.
 */
package com.brarerio.vgmap.activitys.nearby_org.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class SearchNearResultActivity_ViewBinding implements Unbinder {
  private SearchNearResultActivity target;

  private View imgBackView;

  private View imgDeleteView;

  private View rlTitleView;

  @UiThread
  public SearchNearResultActivity_ViewBinding(SearchNearResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchNearResultActivity_ViewBinding(final SearchNearResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, instead of returning
    // null.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener filters out rapid repeated taps before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlTvSearch = Utils.findRequiredViewAsType(source, R.id.rl_tv_edit, "field 'rlTvSearch'", RelativeLayout.class);
    target.rlEtSearch = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEtSearch'", RelativeLayout.class);
    // The title row only has a click binding and no field, so just its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_title, "method 'onViewClicked'");
    rlTitleView = view;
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
    SearchNearResultActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvText = null;
    target.imgDelete = null;
    target.etSearch = null;
    target.rlTvSearch = null;
    target.rlEtSearch = null;

    // Removing the listeners lets the views stop referring to this binding and the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
  }
}
