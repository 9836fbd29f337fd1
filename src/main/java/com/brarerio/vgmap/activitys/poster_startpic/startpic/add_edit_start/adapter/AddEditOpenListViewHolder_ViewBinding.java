/*
 * Binds the holder's two image views by id, and construction fails if either id is missing or has
 * the wrong type. unbind later clears both fields, so the holder no longer points at the views.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.RoundImageView;

public class AddEditOpenListViewHolder_ViewBinding implements Unbinder {
  private AddEditOpenListViewHolder target;

  @UiThread
  public AddEditOpenListViewHolder_ViewBinding(AddEditOpenListViewHolder target, View source) {
    this.target = target;

    target.imgAddItem = Utils.findRequiredViewAsType(source, R.id.img_addItem, "field 'imgAddItem'", RoundImageView.class);
    target.imgHasadd = Utils.findRequiredViewAsType(source, R.id.img_hasadd, "field 'imgHasadd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditOpenListViewHolder target = this.target;
    // Unbind works only once: the first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAddItem = null;
    target.imgHasadd = null;
  }
}
