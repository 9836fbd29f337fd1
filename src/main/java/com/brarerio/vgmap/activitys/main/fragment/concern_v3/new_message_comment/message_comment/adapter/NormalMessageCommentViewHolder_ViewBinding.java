/*
 * Butter Knife binding for NormalMessageCommentViewHolder. The constructor looks up each row view
 * by id and stores it in the holder's fields, and unbind clears those fields again; unbind may run
 * only once per binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_comment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NormalMessageCommentViewHolder_ViewBinding implements Unbinder {
  private NormalMessageCommentViewHolder target;

  /**
   * Each lookup fails if its id is missing from source, and the typed lookups also fail if the
   * view has another class; the quoted field name identifies the field in that error.
   */
  @UiThread
  public NormalMessageCommentViewHolder_ViewBinding(NormalMessageCommentViewHolder target,
      View source) {
    this.target = target;

    // viewLine and viewRedPoint are kept as plain View, so no type check applies to them.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
    target.viewRedPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'viewRedPoint'");
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvRightInfo = Utils.findRequiredViewAsType(source, R.id.tv_right_info, "field 'tvRightInfo'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTypeAndTime = Utils.findRequiredViewAsType(source, R.id.tv_type_and_time, "field 'tvTypeAndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalMessageCommentViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding holds nothing once
    // unbind returns.
    this.target = null;

    target.viewLine = null;
    target.imgUserLogo = null;
    target.viewRedPoint = null;
    target.tvUserName = null;
    target.tvRightInfo = null;
    target.imgRight = null;
    target.tvContent = null;
    target.tvTypeAndTime = null;
  }
}
