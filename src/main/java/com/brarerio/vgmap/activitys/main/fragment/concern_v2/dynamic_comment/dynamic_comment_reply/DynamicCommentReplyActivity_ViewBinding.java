/*
 * Connects a DynamicCommentReplyActivity to its layout. The constructors look up each required
 * view by id, cast it and store it in the activity's fields. They attach debounced click listeners
 * to three views, and all three call the activity's onViewClicked. They also resolve three colors
 * into int fields. The views that carry listeners are kept in this object so that unbind can
 * detach them; unbind may run only once after construction, and it nulls the activity's view
 * fields and removes the listeners.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.dynamic_comment_reply;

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

/**
 * 动态评论详情
 */

public class DynamicCommentReplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private DynamicCommentReplyActivity target;

  /**
   * Kept only so unbind can remove the click listener from the view that also fills llZan.
   */
  private View view2131297696;
  /**
   * Same role for the view behind tvCommentSend.
   */
  private View view2131298993;
  /**
   * Same role for the view behind tvLookDynamic.
   */
  private View view2131299325;

  @UiThread
  public DynamicCommentReplyActivity_ViewBinding(DynamicCommentReplyActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found. The content view must already be set, otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicCommentReplyActivity_ViewBinding(final DynamicCommentReplyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header,
        "field 'imgHeader'", CircleImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name,
        "field 'tvCommentName'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content,
        "field 'tvCommentContent'", TextView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'",
        ImageView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'",
        TextView.class);
    // Looked up as a plain View first because it is both stored in a field and given a listener;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_zan, "field 'llZan' and method 'onViewClicked'");
    target.llZan = Utils.castView(view, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    view2131297696 = view;
    // The debouncing listener ignores further clicks on any debounced view until a re-enable,
    // which it posts to the main thread, has run. A quick double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view to the same onViewClicked, so that method has
        // to tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvTimeReply = Utils.findRequiredViewAsType(source, R.id.tv_time_reply,
        "field 'tvTimeReply'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    // Untyped lookup, because viewReplyGray only needs to be a View.
    target.viewReplyGray = Utils.findRequiredView(source, R.id.view_reply_gray, "field 'viewReplyGray'");
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", AutoLoadMoreRecycleView.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content,
        "field 'etCommentContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend' and method 'onViewClicked'");
    target.tvCommentSend = Utils.castView(view, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
    view2131298993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Colors come from the source view's context; with the one-argument constructor, that is the
    // decor view's context.
    Context context = source.getContext();
    // Stored as resolved color ints rather than resource ids.
    target.grayColor = ContextCompat.getColor(context, R.color.color_103);
    target.blueColor = ContextCompat.getColor(context, R.color.color_001);
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCommentReplyActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the activity even while the
    // remaining lines run.
    this.target = null;

    // Drops the activity's references to its views.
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

    // Each listener holds the activity through its captured target, so it is removed from its view
    // before the view reference is dropped.
    view2131297696.setOnClickListener(null);
    view2131297696 = null;
    view2131298993.setOnClickListener(null);
    view2131298993 = null;
    view2131299325.setOnClickListener(null);
    view2131299325 = null;
  }
}
