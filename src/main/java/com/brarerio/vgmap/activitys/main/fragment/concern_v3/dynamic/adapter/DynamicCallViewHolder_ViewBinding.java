/*
 * Binds the holder's view fields for ButterKnife. The constructor looks up each id in the inflated
 * row and assigns the result to the matching field of DynamicCallViewHolder. The lookup fails with
 * an exception when a view is missing or has the wrong class. unbind clears the fields again, and
 * it may only run once per binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter;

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

public class DynamicCallViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which marks the binding as cleared.
   */
  private DynamicCallViewHolder target;

  @UiThread
  public DynamicCallViewHolder_ViewBinding(DynamicCallViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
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
    // view_bottom and view_head_gray are plain View fields, so they are looked up without a class
    // check.
    target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
    target.mLlCenall = Utils.findRequiredViewAsType(source, R.id.ll_cenall, "field 'mLlCenall'", LinearLayout.class);
    target.mLlBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'mLlBody'", LinearLayout.class);
    target.mViewHeadGray = Utils.findRequiredView(source, R.id.view_head_gray, "field 'mViewHeadGray'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCallViewHolder target = this.target;
    // A second unbind on the same binding throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the holder.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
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
    target.mViewHeadGray = null;
  }
}
