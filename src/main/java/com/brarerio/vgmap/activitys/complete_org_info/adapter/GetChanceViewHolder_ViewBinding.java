/*
 * Binds the four text views of a completion record row to GetChanceViewHolder fields, looking each
 * one up under the row's view; unbind clears them.
 */
package com.brarerio.vgmap.activitys.complete_org_info.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class GetChanceViewHolder_ViewBinding implements Unbinder {
  private GetChanceViewHolder target;

  @UiThread
  public GetChanceViewHolder_ViewBinding(GetChanceViewHolder target, View source) {
    this.target = target;

    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetChanceViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row's views; after this, bindData cannot set their text
    // until a new binding is made.
    target.tvYear = null;
    target.tvDay = null;
    target.tvTime = null;
    target.tvName = null;
  }
}
