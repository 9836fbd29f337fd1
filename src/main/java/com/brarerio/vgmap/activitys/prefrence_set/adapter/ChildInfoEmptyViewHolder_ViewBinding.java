/*
 * Links ChildInfoEmptyViewHolder's body field to the LinearLayout with id body and clears it on
 * unbind. The lookup throws if the view is absent or is of another class, and a second unbind
 * throws because target is already null.
 */
package com.brarerio.vgmap.activitys.prefrence_set.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ChildInfoEmptyViewHolder_ViewBinding implements Unbinder {
  private ChildInfoEmptyViewHolder target;

  @UiThread
  public ChildInfoEmptyViewHolder_ViewBinding(ChildInfoEmptyViewHolder target, View source) {
    this.target = target;

    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildInfoEmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.body = null;
  }
}
