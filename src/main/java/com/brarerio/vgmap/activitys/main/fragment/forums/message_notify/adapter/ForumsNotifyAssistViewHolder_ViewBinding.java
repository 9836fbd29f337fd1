/*
 * Binds the eight views of a like-notification row into ForumsNotifyAssistViewHolder's fields by
 * id, searching the row's root view. unbind nulls all eight again.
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

public class ForumsNotifyAssistViewHolder_ViewBinding implements Unbinder {
  private ForumsNotifyAssistViewHolder target;

  @UiThread
  public ForumsNotifyAssistViewHolder_ViewBinding(ForumsNotifyAssistViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails at construction if the row layout lacks the id or the view has a
    // different type, so the layout and the holder must change together.
    target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
    // viewRed is a plain View, so it is found without the type check used by the lookups around
    // it.
    target.viewRed = Utils.findRequiredView(source, R.id.view_red, "field 'viewRed'");
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.relRight = Utils.findRequiredViewAsType(source, R.id.rel_right, "field 'relRight'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumsNotifyAssistViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a repeated unbind throws
    // IllegalStateException instead of touching a released holder.
    this.target = null;

    target.imgUserLogo = null;
    target.viewRed = null;
    target.imgRight = null;
    target.tvRight = null;
    target.relRight = null;
    target.tvName = null;
    target.tvType = null;
    target.tvTime = null;
  }
}
