/*
 * Looks up every view the call row holder needs in its inflated layout and stores each in the
 * matching holder field, then clears them again on unbind. Each lookup goes through Butter Knife's
 * Utils, which throws an exception naming the field when an id is missing or, for typed lookups,
 * has the wrong class. The constructor must run before any field is used, and unbind may be called
 * only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class PayAttentionCallViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private PayAttentionCallViewHolder target;

  @UiThread
  public PayAttentionCallViewHolder_ViewBinding(PayAttentionCallViewHolder target, View source) {
    this.target = target;

    // These two fields are declared as plain View, so the lookup needs no cast.
    target.mViewHeadGray = Utils.findRequiredView(source, R.id.view_head_gray, "field 'mViewHeadGray'");
    target.mTvOrgType = Utils.findRequiredViewAsType(source, R.id.tv_org_type, "field 'mTvOrgType'", TextView.class);
    target.mTvMessageSource = Utils.findRequiredViewAsType(source, R.id.tv_message_source, "field 'mTvMessageSource'", TextView.class);
    target.mClOrgType = Utils.findRequiredViewAsType(source, R.id.cl_org_type, "field 'mClOrgType'", RelativeLayout.class);
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mLlHead'", LinearLayout.class);
    // Typed lookup: the view in the layout must be a CircleImageView or binding fails.
    target.mImgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'mImgHeader'", CircleImageView.class);
    target.mTvCallname = Utils.findRequiredViewAsType(source, R.id.tv_callname, "field 'mTvCallname'", TextView.class);
    target.mTvCalltime = Utils.findRequiredViewAsType(source, R.id.tv_calltime, "field 'mTvCalltime'", TextView.class);
    target.mImgChat = Utils.findRequiredViewAsType(source, R.id.img_chat, "field 'mImgChat'", ImageView.class);
    target.mRelTophead = Utils.findRequiredViewAsType(source, R.id.rel_tophead, "field 'mRelTophead'", RelativeLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mImgDetailimg = Utils.findRequiredViewAsType(source, R.id.img_detailimg, "field 'mImgDetailimg'", ImageView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mTvOrgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'mTvOrgname'", TextView.class);
    target.mImgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'mImgZan'", ImageView.class);
    target.mTvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'mTvZanNum'", TextView.class);
    target.mLlZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'mLlZan'", LinearLayout.class);
    target.mImgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'mImgComment'", ImageView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
    target.mLlCenall = Utils.findRequiredViewAsType(source, R.id.ll_cenall, "field 'mLlCenall'", LinearLayout.class);
    target.mLlBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'mLlBody'", LinearLayout.class);
    target.mImgShield = Utils.findRequiredViewAsType(source, R.id.img_shield, "field 'mImgShield'", ImageView.class);
    target.mRelCallInfo = Utils.findRequiredViewAsType(source, R.id.rel_call_info, "field 'mRelCallInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAttentionCallViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means the guard above trips on any later call.
    this.target = null;

    // Nulling each field releases the views, so the holder must not touch them after unbind.
    target.mViewHeadGray = null;
    target.mTvOrgType = null;
    target.mTvMessageSource = null;
    target.mClOrgType = null;
    target.mLlHead = null;
    target.mImgHeader = null;
    target.mTvCallname = null;
    target.mTvCalltime = null;
    target.mImgChat = null;
    target.mRelTophead = null;
    target.mTvContent = null;
    target.mImgDetailimg = null;
    target.mLlContent = null;
    target.mTvOrgname = null;
    target.mImgZan = null;
    target.mTvZanNum = null;
    target.mLlZan = null;
    target.mImgComment = null;
    target.mTvCommentNum = null;
    target.mLlComment = null;
    target.mViewBottom = null;
    target.mLlCenall = null;
    target.mLlBody = null;
    target.mImgShield = null;
    target.mRelCallInfo = null;
  }
}
