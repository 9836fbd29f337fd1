/*
 * Binds CheckTwiceDialogFragment's annotated view fields from the inflated layout and wires title,
 * message, cancel and confirm taps to its onViewClicked. The constructor looks up each view by id,
 * stores it on the fragment and keeps its own reference to every clickable view; unbind reverses
 * all of this once. A lookup throws when a required id is missing from the layout or its view has
 * the wrong type.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class CheckTwiceDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the bindings as already released.
   */
  private CheckTwiceDialogFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to, after the
   * fragment's fields have been nulled.
   */
  private View view2131299862;

  private View view2131299351;

  private View view2131298891;

  private View view2131299008;

  @UiThread
  public CheckTwiceDialogFragment_ViewBinding(final CheckTwiceDialogFragment target, View source) {
    this.target = target;

    View view;
    // imgClose is only stored; no click listener is attached to it.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131299862 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view2131299351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131298891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineDivider = Utils.findRequiredView(source, R.id.line_divider, "field 'lineDivider'");
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131299008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckTwiceDialogFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.tvCancel = null;
    target.lineDivider = null;
    target.tvConfirm = null;
    target.line = null;

    view2131299862.setOnClickListener(null);
    view2131299862 = null;
    view2131299351.setOnClickListener(null);
    view2131299351 = null;
    view2131298891.setOnClickListener(null);
    view2131298891 = null;
    view2131299008.setOnClickListener(null);
    view2131299008 = null;
  }
}
