/*
 * Finds the four views of a colleague row inside the given row view and stores them in the
 * holder's fields; unbind sets them back to null.
 */
package com.brarerio.vgmap.activitys.invite_colleague.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds one colleague row.
 */
public class InviteColleagueListDetailViewHolder_ViewBinding implements Unbinder {
  private InviteColleagueListDetailViewHolder target;

  @UiThread
  public InviteColleagueListDetailViewHolder_ViewBinding(InviteColleagueListDetailViewHolder target, View source) {
    // The holder is kept only so that unbind can clear its fields; this row binds no click
    // handlers.
    this.target = target;

    // Each lookup throws with the quoted field name if the row layout lacks the id or the view has
    // another type.
    target.imgVisitorPic = Utils.findRequiredViewAsType(source, R.id.img_visitor_pic, "field 'imgVisitorPic'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    target.tvOrgType = Utils.findRequiredViewAsType(source, R.id.tv_org_type, "field 'tvOrgType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteColleagueListDetailViewHolder target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVisitorPic = null;
    target.tvName = null;
    target.tvCallPhone = null;
    target.tvOrgType = null;
  }
}
