/*
 * Binds CommentListDialogViewHolder to its row layout. The constructor fills each @BindView field
 * and resolves the two @BindColor values from the row's context. unbind clears the view fields and
 * can run only once. No listeners are attached here, so there is nothing to detach; every gesture
 * handler is set in bindData instead.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic.comment_dialog.comment_list.adapter;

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

public class CommentListDialogViewHolder_ViewBinding implements Unbinder {
  private CommentListDialogViewHolder target;

  @UiThread
  public CommentListDialogViewHolder_ViewBinding(CommentListDialogViewHolder target, View source) {
    this.target = target;

    target.mImgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'mImgHeader'", CircleImageView.class);
    target.mTvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'mTvCommentName'", TextView.class);
    target.mTvOrgUserMark = Utils.findRequiredViewAsType(source, R.id.tv_org_user_mark, "field 'mTvOrgUserMark'", TextView.class);
    target.mTvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'mTvCommentContent'", TextView.class);
    target.mImgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'mImgZan'", ImageView.class);
    target.mTvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'mTvZanNum'", TextView.class);
    target.mLlZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'mLlZan'", LinearLayout.class);
    target.mTvTimeReply = Utils.findRequiredViewAsType(source, R.id.tv_time_reply, "field 'mTvTimeReply'", TextView.class);
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    // mViewReplyGray and mViewGray are declared as plain View, so they are looked up without a
    // type cast.
    target.mViewReplyGray = Utils.findRequiredView(source, R.id.view_reply_gray, "field 'mViewReplyGray'");
    target.mLlReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'mLlReply'", LinearLayout.class);
    target.mTvMoreComment = Utils.findRequiredViewAsType(source, R.id.tv_more_comment, "field 'mTvMoreComment'", TextView.class);
    target.mViewGray = Utils.findRequiredView(source, R.id.view_gray, "field 'mViewGray'");

    // The colors are resolved once here and then reused by every bindData call on this holder.
    Context context = source.getContext();
    target.darkBlueColor = ContextCompat.getColor(context, R.color.color_004);
    target.blackColor = ContextCompat.getColor(context, R.color.color_100);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListDialogViewHolder target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHeader = null;
    target.mTvCommentName = null;
    target.mTvOrgUserMark = null;
    target.mTvCommentContent = null;
    target.mImgZan = null;
    target.mTvZanNum = null;
    target.mLlZan = null;
    target.mTvTimeReply = null;
    target.mLl1 = null;
    target.mViewReplyGray = null;
    target.mLlReply = null;
    target.mTvMoreComment = null;
    // The int color fields are left as they are; only view references are nulled.
    target.mViewGray = null;
  }
}
