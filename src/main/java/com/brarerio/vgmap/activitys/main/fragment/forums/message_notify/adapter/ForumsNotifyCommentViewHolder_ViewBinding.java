/*
 * Binds the eight views of a comment-notification row into ForumsNotifyCommentViewHolder's fields
 * by id, searching the row's root view. unbind nulls the same eight fields. Each binding serves
 * one holder.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ForumsNotifyCommentViewHolder_ViewBinding implements Unbinder {
  private ForumsNotifyCommentViewHolder target;

  @UiThread
  public ForumsNotifyCommentViewHolder_ViewBinding(ForumsNotifyCommentViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of a different type fails here at construction. Renaming an id in the
    // row layout must therefore be matched both here and in the holder's annotations.
    target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
    // viewRedPoint is looked up as a plain View, so only its presence is checked.
    target.viewRedPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'viewRedPoint'");
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTypeAndTime = Utils.findRequiredViewAsType(source, R.id.tv_type_and_time, "field 'tvTypeAndTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvRightInfo = Utils.findRequiredViewAsType(source, R.id.tv_right_info, "field 'tvRightInfo'", TextView.class);
    target.relRight = Utils.findRequiredViewAsType(source, R.id.rel_right, "field 'relRight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumsNotifyCommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a repeated unbind throws
    // IllegalStateException.
    this.target = null;

    target.imgUserLogo = null;
    target.viewRedPoint = null;
    target.tvUserName = null;
    target.tvTypeAndTime = null;
    target.tvContent = null;
    target.imgRight = null;
    target.tvRightInfo = null;
    target.relRight = null;
  }
}
