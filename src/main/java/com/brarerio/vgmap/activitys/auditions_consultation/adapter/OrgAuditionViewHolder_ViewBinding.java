/*
 * Connects the @BindView fields of OrgAuditionViewHolder to views in its row layout and clears
 * them on unbind. The class is named for the holder plus _ViewBinding, which is the name
 * ButterKnife looks up.
 */
package com.brarerio.vgmap.activitys.auditions_consultation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrgAuditionViewHolder_ViewBinding implements Unbinder {
  private OrgAuditionViewHolder target;

  /**
   * Runs on the UI thread. Every field is required, so a missing id or a view of another type in
   * source throws with the field's name. Field names here must match the holder's; tvLivemessage
   * and tvIgore are read from the tv_content and tv_ingore ids.
   */
  @UiThread
  public OrgAuditionViewHolder_ViewBinding(OrgAuditionViewHolder target, View source) {
    this.target = target;

    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.imgImageUser = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgImageUser'", CircleImageView.class);
    target.tvWaitReply = Utils.findRequiredViewAsType(source, R.id.tv_wait_reply, "field 'tvWaitReply'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvStudentInfo = Utils.findRequiredViewAsType(source, R.id.tv_student_info, "field 'tvStudentInfo'", TextView.class);
    target.tvLivemessage = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvLivemessage'", TextView.class);
    target.tvFoot = Utils.findRequiredViewAsType(source, R.id.tv_foot, "field 'tvFoot'", TextView.class);
    target.rlFootLook = Utils.findRequiredViewAsType(source, R.id.rl_foot_look, "field 'rlFootLook'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvIgore = Utils.findRequiredViewAsType(source, R.id.tv_ingore, "field 'tvIgore'", TextView.class);
  }

  /**
   * Nulls this.target first so that a repeated call throws "Bindings already cleared."; it then
   * drops every view reference the holder kept. Overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrgAuditionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgName = null;
    target.imgImageUser = null;
    target.tvWaitReply = null;
    target.tvUserName = null;
    target.tvStudentInfo = null;
    target.tvLivemessage = null;
    target.tvFoot = null;
    target.rlFootLook = null;
    target.tvTime = null;
    target.tvIgore = null;
  }
}
