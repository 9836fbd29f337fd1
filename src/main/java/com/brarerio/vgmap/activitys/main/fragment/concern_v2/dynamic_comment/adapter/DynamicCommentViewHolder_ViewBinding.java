/*
 * Connects a DynamicCommentViewHolder to its layout. The constructor looks up each annotated view
 * by id and assigns it to the holder's fields, and resolves the four colors from the row's
 * context. unbind later clears the references.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicCommentViewHolder_ViewBinding implements Unbinder {
  private DynamicCommentViewHolder target;

  /**
   * Every field listed in the holder must exist in the layout with the expected type.
   * Utils.findRequiredView and findRequiredViewAsType fail at bind time instead of leaving a field
   * null.
   */
  @UiThread
  public DynamicCommentViewHolder_ViewBinding(DynamicCommentViewHolder target, View source) {
    this.target = target;

    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    target.tvTimeReply = Utils.findRequiredViewAsType(source, R.id.tv_time_reply, "field 'tvTimeReply'", TextView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.viewGray = Utils.findRequiredView(source, R.id.view_gray, "field 'viewGray'");
    target.viewReplyGray = Utils.findRequiredView(source, R.id.view_reply_gray, "field 'viewReplyGray'");
    target.tvMoreComment = Utils.findRequiredViewAsType(source, R.id.tv_more_comment, "field 'tvMoreComment'", TextView.class);
    target.tvOrgUserMark = Utils.findRequiredViewAsType(source, R.id.tv_org_user_mark, "field 'tvOrgUserMark'", TextView.class);
    // Colors are resolved once per holder through ContextCompat, using the context of the inflated
    // row.
    Context context = source.getContext();
    target.darkBlueColor = ContextCompat.getColor(context, R.color.color_004);
    target.blackColor = ContextCompat.getColor(context, R.color.color_100);
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
    target.grayColor = ContextCompat.getColor(context, R.color.color_102);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCommentViewHolder target = this.target;
    // A second unbind call throws because target was already set to null. Clearing target first
    // means the holder is released even as its fields are reset below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is cleared so the holder no longer keeps the row's views.
    target.imgHeader = null;
    target.tvCommentName = null;
    target.tvCommentContent = null;
    target.imgZan = null;
    target.tvZanNum = null;
    target.llZan = null;
    target.tvTimeReply = null;
    target.llReply = null;
    target.viewGray = null;
    target.viewReplyGray = null;
    target.tvMoreComment = null;
    target.tvOrgUserMark = null;
  }
}
