/*
 * Wires the comments page's layout to InfoOrEntryCommentsActivity. The constructor fills the
 * activity's view fields and sends send-button clicks to onViewClicked. unbind() reverses this and
 * can run only once per binding. Each view is looked up as required, so a layout missing any
 * listed id fails at bind time rather than leaving a null field.
 */
package com.brarerio.vgmap.activitys.org_detail.information_detail.comments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * Binds the views of InfoOrEntryCommentsActivity and routes clicks on the send button to its
 * onViewClicked.
 */
public class InfoOrEntryCommentsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value is how a second unbind() is
   * detected.
   */
  private InfoOrEntryCommentsActivity target;

  /**
   * Kept only so unbind() can detach the click listener from the send button.
   */
  private View view2131299080;

  @UiThread
  public InfoOrEntryCommentsActivity_ViewBinding(InfoOrEntryCommentsActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoOrEntryCommentsActivity_ViewBinding(final InfoOrEntryCommentsActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws an IllegalStateException that quotes the field
    // description when the id is absent or the view has another type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    // The description names both the field and the method, so a missing send button reports both
    // bindings in the error.
    view = Utils.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend' and method 'onViewClicked'");
    target.tvCommentSend = Utils.castView(view, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
    view2131299080 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap on send reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoOrEntryCommentsActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.llNoData = null;
    target.etCommentContent = null;
    target.tvCommentSend = null;

    // Detaching the listener matters because the anonymous listener captures target, and the
    // button would otherwise keep the activity reachable.
    view2131299080.setOnClickListener(null);
    view2131299080 = null;
  }
}
