/*
 * Wires the four tappable views of a MoreTitleViewHolder layout to its onViewClicked method. The
 * constructor finds each required view by id, keeps it in a field and gives it a listener that
 * passes the tapped view on. unbind drops the holder, removes every listener and clears the
 * fields, and it can run only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class MoreTitleViewHolder_ViewBinding implements Unbinder {
  private MoreTitleViewHolder target;

  /**
   * Each view is kept so that unbind can later remove the listener it was given.
   */
  private View imgChangeView;

  private View tvChangeView;

  private View imgSearchView;

  private View tvSearchView;

  @UiThread
  public MoreTitleViewHolder_ViewBinding(final MoreTitleViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so all four views must exist
    // in the item layout.
    view = Utils.findRequiredView(source, R.id.img_change, "method 'onViewClicked'");
    imgChangeView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener stops the views from keeping the anonymous listeners, and through
    // them the holder, reachable.
    imgChangeView.setOnClickListener(null);
    imgChangeView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
