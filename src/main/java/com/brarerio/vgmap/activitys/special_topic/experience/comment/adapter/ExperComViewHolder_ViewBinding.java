/*
 * Connects ExperComViewHolder's annotated fields to the views of its row and resolves its two
 * colors. The constructor fills every field from source at once; unbind clears the view fields and
 * drops the holder reference, and can run only once per binding.
 */
package com.brarerio.vgmap.activitys.special_topic.experience.comment.adapter;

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

public class ExperComViewHolder_ViewBinding implements Unbinder {
  private ExperComViewHolder target;

  @UiThread
  public ExperComViewHolder_ViewBinding(ExperComViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts it to the given class; a
    // missing id or wrong type throws, naming the quoted field.
    target.mImgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'mImgHeader'", CircleImageView.class);
    target.mTvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'mTvCommentName'", TextView.class);
    target.mTvOrgUserMark = Utils.findRequiredViewAsType(source, R.id.tv_org_user_mark, "field 'mTvOrgUserMark'", TextView.class);
    target.mTvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'mTvCommentContent'", TextView.class);
    target.mImgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'mImgZan'", ImageView.class);
    target.mTvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'mTvZanNum'", TextView.class);
    target.mLlZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'mLlZan'", LinearLayout.class);
    target.mTvTimeReply = Utils.findRequiredViewAsType(source, R.id.tv_time_reply, "field 'mTvTimeReply'", TextView.class);
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    // The two gray dividers are bound as plain View, so no type check is made.
    target.mViewReplyGray = Utils.findRequiredView(source, R.id.view_reply_gray, "field 'mViewReplyGray'");
    target.mLlReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'mLlReply'", LinearLayout.class);
    target.mTvMoreComment = Utils.findRequiredViewAsType(source, R.id.tv_more_comment, "field 'mTvMoreComment'", TextView.class);
    target.mViewGray = Utils.findRequiredView(source, R.id.view_gray, "field 'mViewGray'");

    // Colors are read once into int fields, so later resource changes do not reach this holder.
    Context context = source.getContext();
    target.darkBlueColor = ContextCompat.getColor(context, R.color.color_004);
    target.blackColor = ContextCompat.getColor(context, R.color.color_100);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperComViewHolder target = this.target;
    // A second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the color ints keep their values.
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
    target.mViewGray = null;
  }
}
