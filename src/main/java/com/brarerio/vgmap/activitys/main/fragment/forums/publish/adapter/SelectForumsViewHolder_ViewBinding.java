/*
 * Assigns the holder's text view and layout from the row view by id, and clears them again on
 * unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class SelectForumsViewHolder_ViewBinding implements Unbinder {
  private SelectForumsViewHolder target;

  @UiThread
  public SelectForumsViewHolder_ViewBinding(SelectForumsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is of another type.
    target.tvSelectForums = Utils.findRequiredViewAsType(source, R.id.tv_select_forums, "field 'tvSelectForums'", TextView.class);
    target.mRlSelectForums = Utils.findRequiredViewAsType(source, R.id.rl_select_forums, "field 'mRlSelectForums'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectForumsViewHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target. The fields are then
    // released so the holder no longer refers to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvSelectForums = null;
    target.mRlSelectForums = null;
  }
}
