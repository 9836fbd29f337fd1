/*
 * Fills the activity's two @BindView fields by looking up their views by id, and clears them again
 * on unbind.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SharingControlView;

public class StartPicBrowserActivity_ViewBinding implements Unbinder {
  private StartPicBrowserActivity target;

  @UiThread
  public StartPicBrowserActivity_ViewBinding(StartPicBrowserActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartPicBrowserActivity_ViewBinding(StartPicBrowserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type.
    target.imStartPic = Utils.findRequiredViewAsType(source, R.id.im_start_pic, "field 'imStartPic'", ImageView.class);
    target.selfShare = Utils.findRequiredViewAsType(source, R.id.self_share, "field 'selfShare'", SharingControlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartPicBrowserActivity target = this.target;
    // Unbinding twice is an error; target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imStartPic = null;
    target.selfShare = null;
  }
}
