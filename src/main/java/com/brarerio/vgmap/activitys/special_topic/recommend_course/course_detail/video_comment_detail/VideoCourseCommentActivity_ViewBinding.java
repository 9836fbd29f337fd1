/*
 * Connects VideoCourseCommentActivity's annotated fields and its click handler to views found by
 * id under a root view, and undoes that in unbind. Each required lookup throws an exception naming
 * the field when the id is missing or the view has the wrong type. Four views (back, header, like
 * and the bottom reply bar) send their clicks to the single onViewClicked through debouncing
 * listeners. Those views are kept in fields here so unbind can detach their listeners.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.video_comment_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoCourseCommentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means the binding has already been released.
   */
  private VideoCourseCommentActivity target;

  /**
   * Kept only so unbind can remove its click listener; the three fields below serve the same
   * purpose.
   */
  private View viewImgBack;

  private View viewImgHeader;

  private View viewLlZan;

  private View viewRelClickReply;

  @UiThread
  public VideoCourseCommentActivity_ViewBinding(VideoCourseCommentActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCourseCommentActivity_ViewBinding(final VideoCourseCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and castView because the raw View is needed for the
    // listener and is stored afterwards; other fields use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.relTopbar = Utils.findRequiredViewAsType(source, R.id.rel_topbar, "field 'relTopbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_header, "field 'imgHeader' and method 'onViewClicked'");
    target.imgHeader = Utils.castView(view, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    viewImgHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.llTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_topInfo, "field 'llTopInfo'", LinearLayout.class);
    target.tvZansum = Utils.findRequiredViewAsType(source, R.id.tv_zansum, "field 'tvZansum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zan, "field 'llZan' and method 'onViewClicked'");
    target.llZan = Utils.castView(view, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    viewLlZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUserinfo = Utils.findRequiredViewAsType(source, R.id.ll_userinfo, "field 'llUserinfo'", LinearLayout.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeReply = Utils.findRequiredViewAsType(source, R.id.tv_time_reply, "field 'tvTimeReply'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    // Bound as a plain View, so no type cast is checked.
    target.viewReplyGray = Utils.findRequiredView(source, R.id.view_reply_gray, "field 'viewReplyGray'");
    view = Utils.findRequiredView(source, R.id.rel_click_reply, "field 'relClickReply' and method 'onViewClicked'");
    target.relClickReply = Utils.castView(view, R.id.rel_click_reply, "field 'relClickReply'", RelativeLayout.class);
    viewRelClickReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCourseCommentActivity target = this.target;
    // A second unbind call fails here instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer holds the views.
    target.imgBack = null;
    target.tvTopbarTitle = null;
    target.imgMore = null;
    target.relTopbar = null;
    target.imgHeader = null;
    target.tvCommentName = null;
    target.llTopInfo = null;
    target.tvZansum = null;
    target.llZan = null;
    target.llUserinfo = null;
    target.tvCommentContent = null;
    target.tvTime = null;
    target.tvTimeReply = null;
    target.ll1 = null;
    target.viewReplyGray = null;
    target.relClickReply = null;
    target.rcy = null;
    target.srl = null;
    target.pb = null;
    target.rlRefresh = null;

    // Listeners are removed through the stored views, not the target's fields, because those
    // fields were just set to null above.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgHeader.setOnClickListener(null);
    viewImgHeader = null;
    viewLlZan.setOnClickListener(null);
    viewLlZan = null;
    viewRelClickReply.setOnClickListener(null);
    viewRelClickReply = null;
  }
}
