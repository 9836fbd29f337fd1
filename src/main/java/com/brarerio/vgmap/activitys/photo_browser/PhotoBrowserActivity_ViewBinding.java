/*
 * Binds the activity's four view fields to views looked up by id under a root view, and clears
 * them again on unbind. findRequiredViewAsType throws when a view is missing or has the wrong
 * type, so each of these ids must exist in the layout with the expected class.
 */
package com.brarerio.vgmap.activitys.photo_browser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.PhotoViewViewPager;

public class PhotoBrowserActivity_ViewBinding implements Unbinder {
  private PhotoBrowserActivity target;

  @UiThread
  public PhotoBrowserActivity_ViewBinding(PhotoBrowserActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoBrowserActivity_ViewBinding(PhotoBrowserActivity target, View source) {
    this.target = target;

    target.orgName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'orgName'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", PhotoViewViewPager.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoBrowserActivity target = this.target;
    // Because target is cleared first, a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orgName = null;
    target.viewpager = null;
    target.tvPosition = null;
    target.tvDes = null;
  }
}
