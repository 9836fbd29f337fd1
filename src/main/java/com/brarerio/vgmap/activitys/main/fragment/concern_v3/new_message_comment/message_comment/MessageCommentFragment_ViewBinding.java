/*
 * Binds the fragment's four annotated view fields to views found in an inflated layout, and clears
 * them again later. The constructor looks up each view by id and type, failing with the given
 * field description when a view is missing or has the wrong type. unbind nulls the fields and the
 * target, and may run only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;

public class MessageCommentFragment_ViewBinding implements Unbinder {
  private MessageCommentFragment target;

  @UiThread
  public MessageCommentFragment_ViewBinding(MessageCommentFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCommentFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.rlRefresh = null;
    target.noDataView = null;
  }
}
