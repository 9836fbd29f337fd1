/*
 * Binds the praise row's view fields by id and releases them again. The constructor looks up each
 * id under the given row view and stores the view on the holder; unbind nulls the same fields and
 * drops the holder, after which it cannot be called again.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.new_message_praise.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewMessagePraiseViewHolder_ViewBinding implements Unbinder {
  private NewMessagePraiseViewHolder target;

  @UiThread
  public NewMessagePraiseViewHolder_ViewBinding(NewMessagePraiseViewHolder target, View source) {
    this.target = target;

    // The required-view lookups fail when an id is missing from the layout, and the AsType
    // variants also check the view's class, so renaming or retyping a view in the layout breaks
    // binding here.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mImgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'mImgUserLogo'", CircleImageView.class);
    target.mViewRedPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'mViewRedPoint'");
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvRightInfo = Utils.findRequiredViewAsType(source, R.id.tv_right_info, "field 'mTvRightInfo'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mTvTypeAndTime = Utils.findRequiredViewAsType(source, R.id.tv_type_and_time, "field 'mTvTypeAndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMessagePraiseViewHolder target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLine = null;
    target.mImgUserLogo = null;
    target.mViewRedPoint = null;
    target.mTvUserName = null;
    target.mTvRightInfo = null;
    target.mImgRight = null;
    target.mTvTypeAndTime = null;
  }
}
