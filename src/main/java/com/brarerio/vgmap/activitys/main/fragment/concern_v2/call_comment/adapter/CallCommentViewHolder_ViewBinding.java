/*
 * Fills every view field of a CallCommentViewHolder from its item view and resolves its two
 * colors, then clears the view fields again on unbind. The constructor has to run before bindData
 * touches any view, and unbind may run only once per binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_comment.adapter;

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

public class CallCommentViewHolder_ViewBinding implements Unbinder {
  private CallCommentViewHolder target;

  @UiThread
  public CallCommentViewHolder_ViewBinding(CallCommentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, and the AsType form also checks the
    // view's class, so a layout mismatch fails when the holder is created rather than on first
    // use.
    target.mImgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'mImgHeader'", CircleImageView.class);
    target.mTvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'mTvCommentName'", TextView.class);
    target.mTvOrgUserMark = Utils.findRequiredViewAsType(source, R.id.tv_org_user_mark, "field 'mTvOrgUserMark'", TextView.class);
    target.mLlTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_topInfo, "field 'mLlTopInfo'", LinearLayout.class);
    target.mImgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'mImgZan'", ImageView.class);
    target.mTvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'mTvZanNum'", TextView.class);
    target.mLlZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'mLlZan'", LinearLayout.class);
    target.mLlUserinfo = Utils.findRequiredViewAsType(source, R.id.ll_userinfo, "field 'mLlUserinfo'", LinearLayout.class);
    target.mTvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'mTvCommentContent'", TextView.class);
    target.mTvTimeReply = Utils.findRequiredViewAsType(source, R.id.tv_time_reply, "field 'mTvTimeReply'", TextView.class);
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    // This field is declared as a plain View, so the lookup needs no type check.
    target.mViewReplyGray = Utils.findRequiredView(source, R.id.view_reply_gray, "field 'mViewReplyGray'");
    target.mLlReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'mLlReply'", LinearLayout.class);
    target.mTvMoreComment = Utils.findRequiredViewAsType(source, R.id.tv_more_comment, "field 'mTvMoreComment'", TextView.class);
    target.mViewGray = Utils.findRequiredView(source, R.id.view_gray, "field 'mViewGray'");

    Context context = source.getContext();
    // Both colors are resolved once, from the item view's context, when the holder is bound.
    target.darkBlueColor = ContextCompat.getColor(context, R.color.color_004);
    target.blackColor = ContextCompat.getColor(context, R.color.color_100);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallCommentViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are nulled; the two color ints keep their values.
    target.mImgHeader = null;
    target.mTvCommentName = null;
    target.mTvOrgUserMark = null;
    target.mLlTopInfo = null;
    target.mImgZan = null;
    target.mTvZanNum = null;
    target.mLlZan = null;
    target.mLlUserinfo = null;
    target.mTvCommentContent = null;
    target.mTvTimeReply = null;
    target.mLl1 = null;
    target.mViewReplyGray = null;
    target.mLlReply = null;
    target.mTvMoreComment = null;
    target.mViewGray = null;
  }
}
