/*
 * Connects StartPicViewHolder's annotated view fields to the views of one row. The constructor
 * looks up each id under the source view and assigns the result, and unbind clears the same fields
 * and drops the target. Binding has to happen before the holder's bindData runs, and unbind may
 * run only once.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class StartPicViewHolder_ViewBinding implements Unbinder {
  private StartPicViewHolder target;

  @UiThread
  public StartPicViewHolder_ViewBinding(StartPicViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different class. A
    // row layout lacking any of these twelve ids therefore fails while the holder is being built.
    target.imStartPic = Utils.findRequiredViewAsType(source, R.id.im_start_pic, "field 'imStartPic'", ImageView.class);
    target.imQr = Utils.findRequiredViewAsType(source, R.id.im_qr, "field 'imQr'", ImageView.class);
    target.llStartPic = Utils.findRequiredViewAsType(source, R.id.ll_start_pic, "field 'llStartPic'", RelativeLayout.class);
    target.rl_notice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rl_notice'", RelativeLayout.class);
    target.rl_qr = Utils.findRequiredViewAsType(source, R.id.rl_qr, "field 'rl_qr'", RelativeLayout.class);
    target.im_logo = Utils.findRequiredViewAsType(source, R.id.im_logo, "field 'im_logo'", ImageView.class);
    target.imgNew = Utils.findRequiredViewAsType(source, R.id.img_new, "field 'imgNew'", ImageView.class);
    target.imgYingyong = Utils.findRequiredViewAsType(source, R.id.img_yingyong_btn, "field 'imgYingyong'", ImageView.class);
    target.imgwhitealpha = Utils.findRequiredViewAsType(source, R.id.im_white_alpha, "field 'imgwhitealpha'", ImageView.class);
    target.imNotice = Utils.findRequiredViewAsType(source, R.id.im_notice, "field 'imNotice'", ImageView.class);
    target.tvNormalDefault = Utils.findRequiredViewAsType(source, R.id.tv_normal_default, "field 'tvNormalDefault'", TextView.class);
    target.imgToAddImage = Utils.findRequiredViewAsType(source, R.id.img_toAddImage, "field 'imgToAddImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartPicViewHolder target = this.target;
    // A second unbind hits this check, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row's views.
    target.imStartPic = null;
    target.imQr = null;
    target.llStartPic = null;
    target.rl_notice = null;
    target.rl_qr = null;
    target.im_logo = null;
    target.imgNew = null;
    target.imgYingyong = null;
    target.imgwhitealpha = null;
    target.imNotice = null;
    target.tvNormalDefault = null;
    target.imgToAddImage = null;
  }
}
