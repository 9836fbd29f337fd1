/*
 * Connects a SearchResultViewHolder to its row views with ButterKnife: the constructor finds
 * tv_name and img_selected in the source view and stores them on the holder, and unbind clears
 * them.
 */
package com.brarerio.vgmap.activitys.location_select.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class SearchResultViewHolder_ViewBinding implements Unbinder {
  private SearchResultViewHolder target;

  @UiThread
  public SearchResultViewHolder_ViewBinding(SearchResultViewHolder target, View source) {
    this.target = target;

    // This throws if the id is absent or the view is of another type, naming the field in the
    // message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultViewHolder target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imgSelect = null;
  }
}
