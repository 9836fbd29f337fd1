/*
 * Connects a CommentListDialogFragment to its inflated layout. The constructor looks up each
 * required view by id, casts it and stores it on the fragment. It also routes taps on the close
 * icon to the fragment's onViewClicked and resolves one color resource. unbind reverses this by
 * clearing those fields and the close listener, and it can run only once per binding.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic.comment_dialog.comment_list;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class CommentListDialogFragment_ViewBinding implements Unbinder {
  private CommentListDialogFragment target;

  /**
   * Kept so unbind can still detach the click listener after the fragment's own imgClose field has
   * been cleared.
   */
  private View imgCloseView;

  @UiThread
  public CommentListDialogFragment_ViewBinding(final CommentListDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws an exception naming the field if the id is absent from
    // source, so a layout missing any of these views fails at bind time rather than later.
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on the close icon
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);

    Context context = source.getContext();
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListDialogFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentNum = null;
    target.imgClose = null;
    target.recycler = null;
    target.rlContainer = null;
    target.srl = null;
    target.rlRefresh = null;
    target.tvWriteComment = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
