/*
 * Finds the eight views of a like row by id under the given root and assigns them to the holder's
 * fields; unbind sets them back to null and may run only once.
 */
package com.brarerio.vgmap.activitys.special_topic.message_notify.adapter;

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

public class SpecialMsgAssistViewHolder_ViewBinding implements Unbinder {
  private SpecialMsgAssistViewHolder target;

  @UiThread
  public SpecialMsgAssistViewHolder_ViewBinding(SpecialMsgAssistViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, and the message includes the quoted field
    // name.
    target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
    // viewRed is fetched as a plain View, so the dot can be any kind of view.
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
    SpecialMsgAssistViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
