/*
 * Wires the dialog's views to its fields and sends clicks on the top area, the cancel row and the
 * bottom area to the dialog's single onViewClicked handler. That handler receives the clicked
 * view, so it can tell the three apart. The two-argument constructor does every lookup, and the
 * one-argument form searches from the dialog window's decor view. The three clicked views are also
 * kept in their own fields, so unbind can detach their listeners after it clears the dialog's
 * fields.
 */
package com.brarerio.vgmap.activitys.visitor_records.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ShowTwentyNewsDialog_ViewBinding implements Unbinder {
  private ShowTwentyNewsDialog target;

  private View view2131300134;

  private View view2131297417;

  private View view2131300053;

  @UiThread
  public ShowTwentyNewsDialog_ViewBinding(ShowTwentyNewsDialog target) {
    // The dialog's window must already exist, because every lookup starts from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowTwentyNewsDialog_ViewBinding(final ShowTwentyNewsDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the source tree, and the quoted text
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop' and method 'onViewClicked'");
    target.viewTop = view;
    view2131300134 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // dispatched, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTopview = Utils.findRequiredView(source, R.id.view_topview, "field 'viewTopview'");
    target.rvShaixuan = Utils.findRequiredViewAsType(source, R.id.rv_shaixuan, "field 'rvShaixuan'", RecyclerView.class);
    target.yvCancle = Utils.findRequiredViewAsType(source, R.id.yv_cancle, "field 'yvCancle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancle, "field 'llCancle' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout, while the untyped view is the one
    // that gets the click listener and is kept for unbind.
    target.llCancle = Utils.castView(view, R.id.ll_cancle, "field 'llCancle'", LinearLayout.class);
    view2131297417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom' and method 'onViewClicked'");
    target.viewBottom = view;
    view2131300053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relFilterInfo = Utils.findRequiredViewAsType(source, R.id.rel_filter_info, "field 'relFilterInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowTwentyNewsDialog target = this.target;
    // target is cleared just below, so a second unbind fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.viewTopview = null;
    target.rvShaixuan = null;
    target.yvCancle = null;
    target.llCancle = null;
    target.viewBottom = null;
    target.relFilterInfo = null;

    // Listeners are removed explicitly because the views may outlive this binding and would
    // otherwise keep calling the dialog.
    view2131300134.setOnClickListener(null);
    view2131300134 = null;
    view2131297417.setOnClickListener(null);
    view2131297417 = null;
    view2131300053.setOnClickListener(null);
    view2131300053 = null;
  }
}
