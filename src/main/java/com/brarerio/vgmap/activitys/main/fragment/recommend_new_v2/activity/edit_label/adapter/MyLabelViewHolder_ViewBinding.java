/*
 * Finds the required tv_label TextView in the item view and assigns it to
 * MyLabelViewHolder.tvLabel, and construction fails if the layout lacks that view. unbind clears
 * the field and throws if it is called a second time.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class MyLabelViewHolder_ViewBinding implements Unbinder {
  private MyLabelViewHolder target;

  @UiThread
  public MyLabelViewHolder_ViewBinding(MyLabelViewHolder target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLabelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
