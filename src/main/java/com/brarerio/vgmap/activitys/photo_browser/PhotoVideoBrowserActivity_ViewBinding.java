/*
 * Binds the activity's four layout views: the constructor finds each required view by id under a
 * root view, which is the window's decor view by default, and assigns it to the matching field.
 * unbind clears those fields and may run only once.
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

public class PhotoVideoBrowserActivity_ViewBinding implements Unbinder {
  private PhotoVideoBrowserActivity target;

  @UiThread
  public PhotoVideoBrowserActivity_ViewBinding(PhotoVideoBrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoVideoBrowserActivity_ViewBinding(PhotoVideoBrowserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if an id is missing or has the wrong
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", PhotoViewViewPager.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoVideoBrowserActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewpager = null;
    target.tvPosition = null;
    target.tvDes = null;
  }
}
