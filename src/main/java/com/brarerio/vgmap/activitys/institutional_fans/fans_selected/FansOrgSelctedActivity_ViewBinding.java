/*
 * Looks up the activity's views in a root view and stores them in its fields. Clicks on the top
 * spacer, cancel row and bottom spacer are routed to onViewClicked through
 * DebouncingOnClickListener. unbind reverses this by clearing the fields and removing the three
 * listeners. A second unbind call throws.
 */
package com.brarerio.vgmap.activitys.institutional_fans.fans_selected;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class FansOrgSelctedActivity_ViewBinding implements Unbinder {
  private FansOrgSelctedActivity target;

  private View viewTopClickTarget;

  private View cancelClickTarget;

  private View bottomClickTarget;

  @UiThread
  public FansOrgSelctedActivity_ViewBinding(FansOrgSelctedActivity target) {
    // The window's decor view is the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansOrgSelctedActivity_ViewBinding(final FansOrgSelctedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop' and method 'onViewClicked'");
    target.viewTop = view;
    viewTopClickTarget = view;
    // DebouncingOnClickListener ignores extra clicks that arrive before the first one is released,
    // so a double tap cannot finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType also checks that the view is a RecyclerView.
    target.rvOrglist = Utils.findRequiredViewAsType(source, R.id.rv_orglist, "field 'rvOrglist'", RecyclerView.class);
    target.vSpace = Utils.findRequiredView(source, R.id.v_space, "field 'vSpace'");
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onViewClicked'");
    // castView checks that the view already found is a LinearLayout before assigning it.
    target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    // The view is kept so unbind can remove its listener.
    cancelClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_buttom, "field 'viewButtom' and method 'onViewClicked'");
    target.viewButtom = view;
    bottomClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FansOrgSelctedActivity target = this.target;
    // Stops a second unbind from running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.rvOrglist = null;
    target.vSpace = null;
    target.tvCancel = null;
    target.llCancel = null;
    target.viewButtom = null;

    // Removing the listeners drops their references to the activity.
    viewTopClickTarget.setOnClickListener(null);
    viewTopClickTarget = null;
    cancelClickTarget.setOnClickListener(null);
    cancelClickTarget = null;
    bottomClickTarget.setOnClickListener(null);
    bottomClickTarget = null;
  }
}
