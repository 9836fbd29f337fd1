/*
 * Connects a PersonSpaceFansViewHolder to its row layout: the constructor looks up each of the
 * seven views by id in the source view and stores it in the holder's field, and unbind sets every
 * field back to null. unbind can run only once per binding, since it clears its own target
 * reference and throws on a second call.
 */
package com.brarerio.vgmap.activitys.person_space.person_space_fans.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonSpaceFansViewHolder_ViewBinding implements Unbinder {
  private PersonSpaceFansViewHolder target;

  @UiThread
  public PersonSpaceFansViewHolder_ViewBinding(PersonSpaceFansViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message; viewRedPoint uses findRequiredView because its field is a plain View.
    target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
    target.imgAttentionButton = Utils.findRequiredViewAsType(source, R.id.img_attention_button, "field 'imgAttentionButton'", ImageView.class);
    target.tvAttentionButton = Utils.findRequiredViewAsType(source, R.id.tv_attention_button, "field 'tvAttentionButton'", TextView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.viewRedPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'viewRedPoint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonSpaceFansViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserLogo = null;
    target.tvUserName = null;
    target.tvUserDesc = null;
    target.imgAttentionButton = null;
    target.tvAttentionButton = null;
    target.imgVip = null;
    target.viewRedPoint = null;
  }
}
