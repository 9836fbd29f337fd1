/*
 * Binds FromBottomDialogFragment's list, spacer, cancel text, cancel row and rl_dialog views, and
 * routes taps on the cancel row and rl_dialog to its onViewClicked. Each lookup throws when the id
 * is missing or its view has another type. unbind nulls the fields and detaches both listeners,
 * exactly once.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class FromBottomDialogFragment_ViewBinding implements Unbinder {
  private FromBottomDialogFragment target;

  /**
   * Kept so unbind can detach the listeners from these exact views after the fragment's fields are
   * nulled.
   */
  private View view2131297416;

  private View view2131298189;

  @UiThread
  public FromBottomDialogFragment_ViewBinding(final FromBottomDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // listview, vSpace and tvCancel are only stored; the fragment itself wires item clicks on the
    // list.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.vSpace = Utils.findRequiredView(source, R.id.v_space, "field 'vSpace'");
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onViewClicked'");
    target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    view2131297416 = view;
    // The debouncing wrapper drops a click that arrives before the previous one has been handled,
    // so one double tap cannot call dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dialog, "field 'rlDialog' and method 'onViewClicked'");
    target.rlDialog = Utils.castView(view, R.id.rl_dialog, "field 'rlDialog'", RelativeLayout.class);
    view2131298189 = view;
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
    FromBottomDialogFragment target = this.target;
    // Calling unbind again after the bindings were cleared throws rather than touching the nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.vSpace = null;
    target.tvCancel = null;
    target.llCancel = null;
    target.rlDialog = null;

    view2131297416.setOnClickListener(null);
    view2131297416 = null;
    view2131298189.setOnClickListener(null);
    view2131298189 = null;
  }
}
