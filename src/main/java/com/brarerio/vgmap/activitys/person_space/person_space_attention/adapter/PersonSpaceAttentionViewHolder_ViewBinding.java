/*
 * Connects a PersonSpaceAttentionViewHolder to its row layout through ButterKnife: the constructor
 * finds each of the six views by id in the inflated row and stores it in the matching holder
 * field, and unbind clears them again.
 */
package com.brarerio.vgmap.activitys.person_space.person_space_attention.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonSpaceAttentionViewHolder_ViewBinding implements Unbinder {
  private PersonSpaceAttentionViewHolder target;

  @UiThread
  public PersonSpaceAttentionViewHolder_ViewBinding(PersonSpaceAttentionViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names its target field in the message, so a view missing from the layout or of
    // the wrong type can be traced to that field.
    target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
    target.imgAttentionButton = Utils.findRequiredViewAsType(source, R.id.img_attention_button, "field 'imgAttentionButton'", ImageView.class);
    target.tvAttentionButton = Utils.findRequiredViewAsType(source, R.id.tv_attention_button, "field 'tvAttentionButton'", TextView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonSpaceAttentionViewHolder target = this.target;
    // A second unbind throws because target is cleared on the first one; the local copy lets the
    // fields still be nulled after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.imgUserLogo = null;
    target.tvUserName = null;
    target.tvUserDesc = null;
    target.imgAttentionButton = null;
    target.tvAttentionButton = null;
    target.imgVip = null;
  }
}
