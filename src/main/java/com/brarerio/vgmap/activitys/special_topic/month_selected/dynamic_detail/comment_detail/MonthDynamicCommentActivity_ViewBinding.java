/*
 * Wires the activity's annotated fields to views in its layout and routes clicks from five views
 * to onViewClicked, then undoes all of it in unbind. Each lookup fails fast with a message naming
 * the field, so a layout missing an id breaks at bind time instead of later. Click targets are
 * also kept in their own fields here, because unbind must clear their listeners after the
 * activity's fields are nulled. Clicks go through ButterKnife's DebouncingOnClickListener, which
 * filters rapid repeat taps before calling onViewClicked.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.comment_detail;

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

public class MonthDynamicCommentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses a null value to detect a second call.
   */
  private MonthDynamicCommentActivity target;

  /**
   * Kept separately from the activity's fields so unbind can still detach these click listeners
   * after nulling those fields.
   */
  private View imgBackView;
  private View imgMoreView;
  private View imgHeaderView;
  private View llZanView;
  private View relClickReplyView;

  @UiThread
  public MonthDynamicCommentActivity_ViewBinding(MonthDynamicCommentActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthDynamicCommentActivity_ViewBinding(final MonthDynamicCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView; the message text names both the field and the click method it serves.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relTopbar = Utils.findRequiredViewAsType(source, R.id.rel_topbar, "field 'relTopbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_header, "field 'imgHeader' and method 'onViewClicked'");
    target.imgHeader = Utils.castView(view, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    imgHeaderView = view;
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
    llZanView = view;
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
    // Bound as a plain View, so no type check is done for this one.
    target.viewReplyGray = Utils.findRequiredView(source, R.id.view_reply_gray, "field 'viewReplyGray'");
    view = Utils.findRequiredView(source, R.id.rel_click_reply, "field 'relClickReply' and method 'onViewClicked'");
    target.relClickReply = Utils.castView(view, R.id.rel_click_reply, "field 'relClickReply'", RelativeLayout.class);
    relClickReplyView = view;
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
    MonthDynamicCommentActivity target = this.target;
    // A repeated unbind throws rather than failing later on already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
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

    // Listeners are removed so the views no longer hold references back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    imgHeaderView.setOnClickListener(null);
    imgHeaderView = null;
    llZanView.setOnClickListener(null);
    llZanView = null;
    relClickReplyView.setOnClickListener(null);
    relClickReplyView = null;
  }
}
