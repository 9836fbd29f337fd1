/*
 * Binds ExperComListFragment's view fields and close-button click when ButterKnife.bind runs, and
 * undoes them in unbind. The constructor looks up each required view by id and throws an error
 * naming the field if a view is missing or has the wrong type. unbind then nulls those fields and
 * removes the listener, and may be called only once.
 */
package com.brarerio.vgmap.activitys.special_topic.experience.comment.comment_list;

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

public class ExperComListFragment_ViewBinding implements Unbinder {
  private ExperComListFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View imgCloseView;

  @UiThread
  public ExperComListFragment_ViewBinding(final ExperComListFragment target, View source) {
    this.target = target;

    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap dismisses only once.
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
    // Resolves the color once, at bind time, from the view's context.
    target.redColor = ContextCompat.getColor(source.getContext(), R.color.color_006);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperComListFragment target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // redColor is a plain int and is left as it is.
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
