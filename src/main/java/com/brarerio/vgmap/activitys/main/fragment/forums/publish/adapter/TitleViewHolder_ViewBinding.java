/*
 * Assigns the holder's title EditText from the row view by id. unbind clears it and throws if
 * called a second time.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class TitleViewHolder_ViewBinding implements Unbinder {
  private TitleViewHolder target;

  @UiThread
  public TitleViewHolder_ViewBinding(TitleViewHolder target, View source) {
    this.target = target;

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above.
    this.target = null;
    target.etTitle = null;
  }
}
