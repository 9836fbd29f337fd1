/*
 * Connects the four row views of SearchAddLabelViewHolder from its item view and clears them on
 * unbind. viewSpan is bound as a plain View, while the other three are cast to TextView and throw
 * if the id is missing or has the wrong type.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.search_add_label.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class SearchAddLabelViewHolder_ViewBinding implements Unbinder {
  private SearchAddLabelViewHolder target;

  @UiThread
  public SearchAddLabelViewHolder_ViewBinding(SearchAddLabelViewHolder target, View source) {
    this.target = target;

    target.viewSpan = Utils.findRequiredView(source, R.id.view_span, "field 'viewSpan'");
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvAdded = Utils.findRequiredViewAsType(source, R.id.tv_added, "field 'tvAdded'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAddLabelViewHolder target = this.target;
    // Unbinding is one-shot; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSpan = null;
    target.tvLabel = null;
    target.tvAdd = null;
    target.tvAdded = null;
  }
}
