/*
 * Binds the weight dialog's views from a source view and routes clicks on cancel, confirm, add and
 * reduce to onViewClicked, which picks its action by view id. Each clickable view is also kept in
 * its own field, so unbind can remove its listener after the dialog's fields are cleared. unbind
 * may run only once.
 */
package com.brarerio.vgmap.weigets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class RankingInterveneDialog_ViewBinding implements Unbinder {
  private RankingInterveneDialog target;

  private View rlReduceView;
  private View rlAddView;
  private View tvCancelView;
  private View tvConfirmView;

  @UiThread
  public RankingInterveneDialog_ViewBinding(RankingInterveneDialog target) {
    // Without an explicit source, the window's decor view is searched, which finds the views only
    // after the dialog's content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingInterveneDialog_ViewBinding(final RankingInterveneDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting the description when the id is
    // missing, and castView throws when the view is not a RelativeLayout. Either way, a mismatched
    // layout fails during construction.
    view = Utils.findRequiredView(source, R.id.rl_reduce, "field 'rlReduce' and method 'onViewClicked'");
    target.rlReduce = Utils.castView(view, R.id.rl_reduce, "field 'rlReduce'", RelativeLayout.class);
    rlReduceView = view;
    // DebouncingOnClickListener ignores further clicks, on any such listener, until a runnable it
    // posts after the first click has run. As a result, rapid taps on add or reduce do not stack
    // extra steps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineDivider = Utils.findRequiredView(source, R.id.line_divider, "field 'lineDivider'");
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingInterveneDialog target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlReduce = null;
    target.tvWeight = null;
    target.rlAdd = null;
    target.tvCancel = null;
    target.lineDivider = null;
    target.tvConfirm = null;
    target.line = null;

    // Listeners are detached through the saved views, since the dialog's fields have just been
    // nulled.
    rlReduceView.setOnClickListener(null);
    rlReduceView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
