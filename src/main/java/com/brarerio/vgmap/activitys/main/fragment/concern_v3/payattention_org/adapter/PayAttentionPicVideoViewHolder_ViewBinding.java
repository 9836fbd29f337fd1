/*
 * Binds the views of one picture/video feed row to the fields of a PayAttentionPicVideoViewHolder
 * and later clears them. The constructor looks up each view by resource id inside the row's root
 * view and stores it on the holder, and unbind() drops those references again. The two methods
 * must run in that order, and unbind() only once per binding, because the held target is the
 * shared state between them.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

/**
 * Holds the link between one holder and its inflated row; one instance serves exactly one
 * bind/unbind cycle.
 */
public class PayAttentionPicVideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind(), so a non-null value means the bindings are
   * still live.
   */
  private PayAttentionPicVideoViewHolder target;

  /**
   * Every lookup is a required one: ButterKnife throws an IllegalStateException whose message
   * carries the quoted field description when the id is absent from source, and the typed variants
   * also fail when the found view is not the stated class. A layout change that drops or retypes
   * any of these ids therefore breaks row creation, not a later bind.
   */
  @UiThread
  public PayAttentionPicVideoViewHolder_ViewBinding(PayAttentionPicVideoViewHolder target,
      View source) {
    this.target = target;

    // Only this lookup and the one for view_head_gray in the sign-up binding are untyped, so the
    // field takes any View; all the others are checked against a concrete widget class.
    target.mViewHeadGray = Utils.findRequiredView(source, R.id.view_head_gray, "field 'mViewHeadGray'");
    target.mTvOrgType = Utils.findRequiredViewAsType(source, R.id.tv_org_type, "field 'mTvOrgType'", TextView.class);
    target.mTvMessageSource = Utils.findRequiredViewAsType(source, R.id.tv_message_source, "field 'mTvMessageSource'", TextView.class);
    target.mClOrgType = Utils.findRequiredViewAsType(source, R.id.cl_org_type, "field 'mClOrgType'", RelativeLayout.class);
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mLlHead'", LinearLayout.class);
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    target.mImgAddv = Utils.findRequiredViewAsType(source, R.id.img_addv, "field 'mImgAddv'", ImageView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'mTvDis'", TextView.class);
    target.mRlOrgMessage = Utils.findRequiredViewAsType(source, R.id.rl_org_message, "field 'mRlOrgMessage'", RelativeLayout.class);
    target.mImgShield = Utils.findRequiredViewAsType(source, R.id.img_shield, "field 'mImgShield'", ImageView.class);
    target.mImgChat = Utils.findRequiredViewAsType(source, R.id.img_chat, "field 'mImgChat'", ImageView.class);
    target.mRelTophead = Utils.findRequiredViewAsType(source, R.id.rel_tophead, "field 'mRelTophead'", RelativeLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mImgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'mImgContent'", ImageView.class);
    target.mImgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'mImgPlay'", ImageView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mImgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'mImgZan'", ImageView.class);
    target.mTvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'mTvZanNum'", TextView.class);
    target.mLlZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'mLlZan'", LinearLayout.class);
    target.mImgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'mImgComment'", ImageView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    target.mTvAllContent = Utils.findRequiredViewAsType(source, R.id.tv_allContent, "field 'mTvAllContent'", TextView.class);
    target.imgFrom = Utils.findRequiredViewAsType(source, R.id.img_from, "field 'imgFrom'", ImageView.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_seeMore, "field 'tvSeeMore'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super, or the holder keeps references to views the list
   * no longer owns.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayAttentionPicVideoViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above fires on any later call.
    this.target = null;

    // Nulling every field lets the row's views be collected even while the holder object itself is
    // still referenced.
    target.mViewHeadGray = null;
    target.mTvOrgType = null;
    target.mTvMessageSource = null;
    target.mClOrgType = null;
    target.mLlHead = null;
    target.mImgLogo = null;
    target.mImgAddv = null;
    target.mTvOrgName = null;
    target.mTvTime = null;
    target.mTvDis = null;
    target.mRlOrgMessage = null;
    target.mImgShield = null;
    target.mImgChat = null;
    target.mRelTophead = null;
    target.mTvContent = null;
    target.mImgContent = null;
    target.mImgPlay = null;
    target.mTv1 = null;
    target.mImgZan = null;
    target.mTvZanNum = null;
    target.mLlZan = null;
    target.mImgComment = null;
    target.mTvCommentNum = null;
    target.mLlComment = null;
    target.mTvAllContent = null;
    target.imgFrom = null;
    target.tvSeeMore = null;
  }
}
