/*
 * Wires an AuditNoticeTeacherViewHolder to its row layout through ButterKnife's Unbinder contract.
 * The constructor stores the holder, looks up each bound child view of the root by resource id
 * into the holder's fields, and resolves the two status colors from the root's context. unbind
 * nulls those view fields and the stored holder. Nothing is looked up lazily, so every id must
 * exist in the source layout or construction fails.
 */
package com.brarerio.vgmap.activitys.special_topic.audit_notice.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class AuditNoticeTeacherViewHolder_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound/unbound flag: non-null from construction until the single allowed
   * unbind.
   */
  private AuditNoticeTeacherViewHolder target;

  @UiThread
  public AuditNoticeTeacherViewHolder_ViewBinding(AuditNoticeTeacherViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class; the field name string
    // is used only in that exception's message.
    target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubjects = Utils.findRequiredViewAsType(source, R.id.tv_subjects, "field 'tvSubjects'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.tvRbioname = Utils.findRequiredViewAsType(source, R.id.tv_rbioname, "field 'tvRbioname'", TextView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
    target.tvAuditContent = Utils.findRequiredViewAsType(source, R.id.tv_audit_content, "field 'tvAuditContent'", TextView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.imgVideoPlay = Utils.findRequiredViewAsType(source, R.id.img_video_play, "field 'imgVideoPlay'", ImageView.class);
    target.rlImgOne = Utils.findRequiredViewAsType(source, R.id.rl_img_one, "field 'rlImgOne'", RelativeLayout.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.tvMoreImgNumber = Utils.findRequiredViewAsType(source, R.id.tv_more_img_number, "field 'tvMoreImgNumber'", TextView.class);
    target.rlImgThree = Utils.findRequiredViewAsType(source, R.id.rl_img_three, "field 'rlImgThree'", RelativeLayout.class);
    target.llImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImgs'", LinearLayout.class);
    target.llSubjects = Utils.findRequiredViewAsType(source, R.id.ll_subjects, "field 'llSubjects'", LinearLayout.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    // Fetched as a plain View, matching the untyped viewTitleRedDot field, so no class check is
    // made.
    target.viewTitleRedDot = Utils.findRequiredView(source, R.id.view_title_red_dot, "field 'viewTitleRedDot'");

    // Stored as resolved ints, which is why unbind below does not touch them: they keep no view
    // reference.
    Context context = source.getContext();
    target.successStatusColor = ContextCompat.getColor(context, R.color.success_paid);
    target.failStatusColor = ContextCompat.getColor(context, R.color.red_like_num);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuditNoticeTeacherViewHolder target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // imageList is not one of the bound fields, so it survives unbind along with the two colors.
    target.imgUserLogo = null;
    target.tvTitle = null;
    target.tvSubjects = null;
    target.tvSignature = null;
    target.tvIntroduction = null;
    target.tvRbioname = null;
    target.tvAuditStatus = null;
    target.tvAuditContent = null;
    target.imgOne = null;
    target.imgVideoPlay = null;
    target.rlImgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.tvMoreImgNumber = null;
    target.rlImgThree = null;
    target.llImgs = null;
    target.llSubjects = null;
    target.tvUpdateTime = null;
    target.viewTitleRedDot = null;
  }
}
