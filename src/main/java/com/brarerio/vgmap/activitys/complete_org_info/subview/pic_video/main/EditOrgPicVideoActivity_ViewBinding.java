/*
 * Binds the activity's top bar and recycler view by id, looking them up in the window's decor view
 * when no source view is given. unbind clears both fields and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.pic_video.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class EditOrgPicVideoActivity_ViewBinding implements Unbinder {
  private EditOrgPicVideoActivity target;

  @UiThread
  public EditOrgPicVideoActivity_ViewBinding(EditOrgPicVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrgPicVideoActivity_ViewBinding(EditOrgPicVideoActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrgPicVideoActivity target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recycler = null;
  }
}
