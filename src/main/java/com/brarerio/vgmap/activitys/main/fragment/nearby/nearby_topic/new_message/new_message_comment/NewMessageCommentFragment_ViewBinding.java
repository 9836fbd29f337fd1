/*
 * Looks up the fragment's four views by id in the given root view and assigns them to its fields.
 * The lookup fails if any view is missing or of another type. Unbind clears those fields and the
 * stored target, and can be called only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.new_message_comment;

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

public class NewMessageCommentFragment_ViewBinding implements Unbinder {
  private NewMessageCommentFragment target;

  @UiThread
  public NewMessageCommentFragment_ViewBinding(NewMessageCommentFragment target, View source) {
    this.target = target;

    // The string names the field in the error thrown when the id is absent or the view has the
    // wrong type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'mNoDataView'", NoDataView.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMessageCommentFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so even if a later line threw, a retry would hit the
    // check above.
    this.target = null;

    target.mRecyclerview = null;
    target.refreshLayout = null;
    target.mNoDataView = null;
    target.mRlRefresh = null;
  }
}
