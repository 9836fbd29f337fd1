/*
 * Connects the twenty view fields of a ThreadCommentItemViewHolder to views inside its item
 * layout, and releases them on unbind. The constructor must run before the holder's own
 * constructor code touches these fields, because that code calls methods on rvComments,
 * rvImgVideo, imgHeader and the click areas straight away. unbind() then sets every one of the
 * same fields back to null.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ThreadCommentItemViewHolder_ViewBinding implements Unbinder {
  private ThreadCommentItemViewHolder target;

  @UiThread
  public ThreadCommentItemViewHolder_ViewBinding(ThreadCommentItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the expected type. For example,
    // img_header must be a CircleImageView and rv_comments must be a RecyclerView.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    target.imgIsV = Utils.findRequiredViewAsType(source, R.id.img_isV, "field 'imgIsV'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvStorey = Utils.findRequiredViewAsType(source, R.id.tv_storey, "field 'tvStorey'", TextView.class);
    target.relUserinfo = Utils.findRequiredViewAsType(source, R.id.rel_userinfo, "field 'relUserinfo'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvImgVideo = Utils.findRequiredViewAsType(source, R.id.rv_img_video, "field 'rvImgVideo'", RecyclerView.class);
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
    target.tvZnnnum = Utils.findRequiredViewAsType(source, R.id.tv_znnnum, "field 'tvZnnnum'", TextView.class);
    target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvSeeAll = Utils.findRequiredViewAsType(source, R.id.tv_see_all, "field 'tvSeeAll'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    target.imgLzLable = Utils.findRequiredViewAsType(source, R.id.img_lzLable, "field 'imgLzLable'", ImageView.class);
    target.llAssist = Utils.findRequiredViewAsType(source, R.id.ll_assist, "field 'llAssist'", LinearLayout.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_seeMore, "field 'tvSeeMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreadCommentItemViewHolder target = this.target;
    // Calling unbind twice throws here, because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the inflated views. Any later bind on
    // this holder would then fail with a NullPointerException.
    target.imgHeader = null;
    target.imgIsV = null;
    target.tvName = null;
    target.tvCreateTime = null;
    target.tvStorey = null;
    target.relUserinfo = null;
    target.tvContent = null;
    target.rvImgVideo = null;
    target.imgContent = null;
    target.rvComments = null;
    target.tvZnnnum = null;
    target.relBottom = null;
    target.llInfo = null;
    target.tvSeeAll = null;
    target.tvComment = null;
    target.imgZan = null;
    target.imgLzLable = null;
    target.llAssist = null;
    target.llReply = null;
    target.tvSeeMore = null;
  }
}
