/*
 * Fills the annotated view fields of an OrgCommentsViewHolder from its row view and clears them
 * again on unbind, in the ButterKnife binding pattern. The constructor looks up every field by id,
 * and unbind is the teardown path, allowed to run once.
 */
package com.brarerio.vgmap.activitys.org_detail.comments.adapter;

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

public class OrgCommentsViewHolder_ViewBinding implements Unbinder {
  private OrgCommentsViewHolder target;

  @UiThread
  public OrgCommentsViewHolder_ViewBinding(OrgCommentsViewHolder target, View source) {
    this.target = target;

    // commentNew is a plain View, so no type check is needed.
    target.commentNew = Utils.findRequiredView(source, R.id.v_comment_new, "field 'commentNew'");
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment_pic, "field 'imgComment'", CircleImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_pl_name, "field 'tvCommentName'", TextView.class);
    target.imgOrgManager = Utils.findRequiredViewAsType(source, R.id.img_org_manager, "field 'imgOrgManager'", ImageView.class);
    target.tvCommentSum = Utils.findRequiredViewAsType(source, R.id.tv_pl_sum, "field 'tvCommentSum'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_pl_content, "field 'tvCommentContent'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_pl_time, "field 'tvCommentTime'", TextView.class);
    target.imgCommentDelete = Utils.findRequiredViewAsType(source, R.id.img_pl_delete, "field 'imgCommentDelete'", ImageView.class);
    target.imgCommentPrise = Utils.findRequiredViewAsType(source, R.id.img_pl_prise, "field 'imgCommentPrise'", ImageView.class);
    target.tvCommentReply = Utils.findRequiredViewAsType(source, R.id.tv_comment_reply, "field 'tvCommentReply'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgCommentsViewHolder target = this.target;
    // A second unbind is rejected rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so this binding no longer refers to the holder; the fields below
    // are then nulled so the holder stops holding its views.
    this.target = null;

    target.commentNew = null;
    target.imgComment = null;
    target.tvCommentName = null;
    target.imgOrgManager = null;
    target.tvCommentSum = null;
    target.tvCommentContent = null;
    target.tvCommentTime = null;
    target.imgCommentDelete = null;
    target.imgCommentPrise = null;
    target.tvCommentReply = null;
    target.tvPoint = null;
    target.rlImg = null;
  }
}
