/*
 * Connects the row holder's fields to the views in its inflated layout and later disconnects them.
 * The constructor looks up each id in source and assigns it to the matching field, and unbind
 * clears the fields so the holder no longer points at those views.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.new_message_comment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewMessageCommentViewHolder_ViewBinding implements Unbinder {
  private NewMessageCommentViewHolder target;

  @UiThread
  public NewMessageCommentViewHolder_ViewBinding(NewMessageCommentViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source, naming the field in that
    // error; the typed form also checks the view's class.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mImgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'mImgUserLogo'", CircleImageView.class);
    target.mViewRedPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'mViewRedPoint'");
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvRightInfo = Utils.findRequiredViewAsType(source, R.id.tv_right_info, "field 'mTvRightInfo'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTypeAndTime = Utils.findRequiredViewAsType(source, R.id.tv_type_and_time, "field 'mTvTypeAndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMessageCommentViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLine = null;
    target.mImgUserLogo = null;
    target.mViewRedPoint = null;
    target.mTvUserName = null;
    target.mTvRightInfo = null;
    target.mImgRight = null;
    target.mTvContent = null;
    target.mTvTypeAndTime = null;
  }
}
