/*
 * Binds the activity's annotated fields to views found under a given root and resolves its two
 * colours, then clears them all again in unbind. Three clickable views get debouncing listeners
 * that forward to onViewClicked, and they are kept in fields so unbind can detach those listeners.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.special_topic.experience.comment.detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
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
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExperCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a repeated unbind detectable.
   */
  private ExperCommentDetailActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131297696;

  private View view2131298993;

  private View view2131299325;

  @UiThread
  public ExperCommentDetailActivity_ViewBinding(ExperCommentDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperCommentDetailActivity_ViewBinding(final ExperCommentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    // A clickable view is found once, cast into its field, stored for unbind, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_zan, "field 'llZan' and method 'onViewClicked'");
    target.llZan = Utils.castView(view, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    view2131297696 = view;
    // The debouncing listener drops a click that follows another too closely, then forwards to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTimeReply = Utils.findRequiredViewAsType(source, R.id.tv_time_reply, "field 'tvTimeReply'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.viewReplyGray = Utils.findRequiredView(source, R.id.view_reply_gray, "field 'viewReplyGray'");
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", AutoLoadMoreRecycleView.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend' and method 'onViewClicked'");
    target.tvCommentSend = Utils.castView(view, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
    view2131298993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.tvOrgUserMark = Utils.findRequiredViewAsType(source, R.id.tv_org_user_mark, "field 'tvOrgUserMark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_dynamic, "field 'tvLookDynamic' and method 'onViewClicked'");
    target.tvLookDynamic = Utils.castView(view, R.id.tv_look_dynamic, "field 'tvLookDynamic'", TextView.class);
    view2131299325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Colours are resolved from the root view's context.
    Context context = source.getContext();
    target.grayColor = ContextCompat.getColor(context, R.color.color_103);
    target.blueColor = ContextCompat.getColor(context, R.color.color_001);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperCommentDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before its fields are nulled.
    this.target = null;

    target.imgHeader = null;
    target.tvCommentName = null;
    target.tvCommentContent = null;
    target.imgZan = null;
    target.tvZanNum = null;
    target.llZan = null;
    target.tvTimeReply = null;
    target.ll1 = null;
    target.viewReplyGray = null;
    target.rcy = null;
    target.etCommentContent = null;
    target.tvCommentSend = null;
    target.tvWriteComment = null;
    target.rlComment = null;
    target.topBar = null;
    target.srl = null;
    target.pb = null;
    target.rlRefresh = null;
    target.tvOrgUserMark = null;
    target.tvLookDynamic = null;

    // Removing the listeners stops the views from holding the activity through the forwarding
    // callbacks.
    view2131297696.setOnClickListener(null);
    view2131297696 = null;
    view2131298993.setOnClickListener(null);
    view2131298993 = null;
    view2131299325.setOnClickListener(null);
    view2131299325 = null;
  }
}
