/*
 * Binds ShareCodeActivityNew's four views by id: the sharing control, top bar, share row and QR
 * image. Each uses a required lookup that fails if the view is missing or of another type. The
 * one-argument constructor uses the window's decor view as the root. unbind clears the stored
 * target first, so a second call throws, then nulls the four fields. No click listeners are set
 * here, so none need removing.
 */
package com.brarerio.vgmap.activitys.share_code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SharingControlView;
import com.brarerio.vgmap.weigets.TopBar;

public class ShareCodeActivityNew_ViewBinding implements Unbinder {
  private ShareCodeActivityNew target;

  @UiThread
  public ShareCodeActivityNew_ViewBinding(ShareCodeActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCodeActivityNew_ViewBinding(ShareCodeActivityNew target, View source) {
    this.target = target;

    target.selfShare = Utils.findRequiredViewAsType(source, R.id.self_share, "field 'selfShare'", SharingControlView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imgCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCodeActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selfShare = null;
    target.topBar = null;
    target.llShare = null;
    target.imgCode = null;
  }
}
