/*
 * Binds the views of a GreyBackCommitDialog to its fields and sends clicks on two of them to the
 * dialog's onViewClicked. The constructor looks up each view by id under the source view, and a
 * missing or wrongly typed view makes it throw. It also keeps the two clickable views and gives
 * each a debouncing listener. unbind clears the dialog's fields and detaches those listeners, and
 * works only once.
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

public class GreyBackCommitDialog_ViewBinding implements Unbinder {
  private GreyBackCommitDialog target;

  private View tvSuccesClickView;

  private View rlOutsideClickView;

  @UiThread
  public GreyBackCommitDialog_ViewBinding(GreyBackCommitDialog target) {
    // This form searches the dialog window's decor view, so the dialog's window must already hold
    // its content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GreyBackCommitDialog_ViewBinding(final GreyBackCommitDialog target, View source) {
    this.target = target;

    View view;
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tvHint1'", TextView.class);
    target.divier1 = Utils.findRequiredView(source, R.id.divier1, "field 'divier1'");
    view = Utils.findRequiredView(source, R.id.tv_succes, "field 'tvSucces' and method 'onViewClicked'");
    target.tvSucces = Utils.castView(view, R.id.tv_succes, "field 'tvSucces'", TextView.class);
    // Kept here so that unbind can remove the listener after the dialog's own field has been
    // nulled.
    tvSuccesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_outside, "field 'rlOutside' and method 'onViewClicked'");
    target.rlOutside = Utils.castView(view, R.id.rl_outside, "field 'rlOutside'", RelativeLayout.class);
    rlOutsideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GreyBackCommitDialog target = this.target;
    // The first unbind nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.tvHint1 = null;
    target.divier1 = null;
    target.tvSucces = null;
    target.rlOutside = null;

    // Dropping the listeners stops the anonymous listener classes from holding on to the dialog
    // through these views.
    tvSuccesClickView.setOnClickListener(null);
    tvSuccesClickView = null;
    rlOutsideClickView.setOnClickListener(null);
    rlOutsideClickView = null;
  }
}
