/*
 * ButterKnife binding for the fragment: the constructor looks up the four views by id in the
 * inflated layout and assigns them to the fragment's fields, and unbind clears those fields again.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic_viewpageer.startpiccheck_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SharingControlView;

public class StartPicCheckFragment_ViewBinding implements Unbinder {
  private StartPicCheckFragment target;

  @UiThread
  public StartPicCheckFragment_ViewBinding(StartPicCheckFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is absent or of another type; the quoted field name
    // goes into that error message.
    target.imStartPic = Utils.findRequiredViewAsType(source, R.id.im_start_pic, "field 'imStartPic'", ImageView.class);
    target.selfShare = Utils.findRequiredViewAsType(source, R.id.self_share, "field 'selfShare'", SharingControlView.class);
    target.imgDowmload = Utils.findRequiredViewAsType(source, R.id.img_dowmload, "field 'imgDowmload'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartPicCheckFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imStartPic = null;
    target.selfShare = null;
    target.imgDowmload = null;
    target.tvTips = null;
  }
}
