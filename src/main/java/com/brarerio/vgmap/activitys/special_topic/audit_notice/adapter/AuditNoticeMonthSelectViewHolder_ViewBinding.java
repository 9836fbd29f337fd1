/*
 * Wires an AuditNoticeMonthSelectViewHolder to its item layout through ButterKnife's Unbinder
 * contract. The constructor looks up each required child view of the given root by resource id and
 * stores it in the holder's fields, then resolves two status colors from the root's context.
 * unbind undoes this once by nulling the view fields and dropping the holder reference, so a
 * second unbind throws instead of silently doing nothing.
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

public class AuditNoticeMonthSelectViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set in the constructor and cleared by unbind, which treats null here as
   * the already-unbound marker.
   */
  private AuditNoticeMonthSelectViewHolder target;

  @UiThread
  public AuditNoticeMonthSelectViewHolder_ViewBinding(AuditNoticeMonthSelectViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source layout or the view is not
    // of the given class; the quoted field name is only used in that error message.
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up as a plain View with no class check, so any view type carrying this id is
    // accepted.
    target.viewTitleRedDot = Utils.findRequiredView(source, R.id.view_title_red_dot, "field 'viewTitleRedDot'");
    target.tvRbioname = Utils.findRequiredViewAsType(source, R.id.tv_rbioname, "field 'tvRbioname'", TextView.class);
    target.tvUname = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'tvUname'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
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

    // Colors are resolved once here through ContextCompat, so the holder keeps plain int values;
    // unbind leaves them in place because they hold no reference to the view tree.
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
    AuditNoticeMonthSelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind hit the check above.
    this.target = null;

    target.tvUpdateTime = null;
    target.tvTitle = null;
    target.viewTitleRedDot = null;
    target.tvRbioname = null;
    target.tvUname = null;
    target.tvCreateTime = null;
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
  }
}
