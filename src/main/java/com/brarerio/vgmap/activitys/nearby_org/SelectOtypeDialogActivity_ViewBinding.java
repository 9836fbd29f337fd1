/*
 * Connects SelectOtypeDialogActivity's bound fields and click handler to its layout. Views are
 * looked up by id in the given root, which defaults to the window's decor view. The top and bottom
 * views get click listeners that forward to the activity's onClick, and unbind reverses all of
 * this.
 */
package com.brarerio.vgmap.activitys.nearby_org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class SelectOtypeDialogActivity_ViewBinding implements Unbinder {
  private SelectOtypeDialogActivity target;

  private View view2131300134;

  private View view2131300053;

  @UiThread
  public SelectOtypeDialogActivity_ViewBinding(SelectOtypeDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOtypeDialogActivity_ViewBinding(final SelectOtypeDialogActivity target,
      View source) {
    this.target = target;

    View view;
    target.lvBigType = Utils.findRequiredViewAsType(source, R.id.rv_bigtype, "field 'lvBigType'", ListView.class);
    target.lvSmallType = Utils.findRequiredViewAsType(source, R.id.rv_smalltype, "field 'lvSmallType'", ListView.class);
    view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop' and method 'onClick'");
    target.viewTop = view;
    view2131300134 = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom' and method 'onClick'");
    target.viewBottom = view;
    view2131300053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOtypeDialogActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBigType = null;
    target.lvSmallType = null;
    target.viewTop = null;
    target.viewBottom = null;

    // Removing the listeners drops the views' references to the activity, which the listeners
    // captured.
    view2131300134.setOnClickListener(null);
    view2131300134 = null;
    view2131300053.setOnClickListener(null);
    view2131300053 = null;
  }
}
