/*
 * Connects an EditMuchListTextViewHolder to the tv_title view of its layout, throwing if that view
 * is missing or is not a TextView. It clears the field again on unbind.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class EditMuchListTextViewHolder_ViewBinding implements Unbinder {
  private EditMuchListTextViewHolder target;

  @UiThread
  public EditMuchListTextViewHolder_ViewBinding(EditMuchListTextViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMuchListTextViewHolder target = this.target;
    // A repeat unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
