/*
 * Looks up the four required views by id in the given source view, which defaults to the
 * activity's decor view, and assigns them to the activity's fields. unbind nulls those fields
 * again.
 */
package com.brarerio.vgmap.activitys.photo_browser.browser_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.PhotoViewViewPager;

public class MediaBrowerActivity_ViewBinding implements Unbinder {
  private MediaBrowerActivity target;

  @UiThread
  public MediaBrowerActivity_ViewBinding(MediaBrowerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaBrowerActivity_ViewBinding(MediaBrowerActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", PhotoViewViewPager.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaBrowerActivity target = this.target;
    // A second unbind call fails here, because the first call already dropped the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewpager = null;
    target.tvPosition = null;
    target.tvDes = null;
  }
}
