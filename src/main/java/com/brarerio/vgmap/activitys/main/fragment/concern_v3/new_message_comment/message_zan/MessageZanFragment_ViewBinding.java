/*
 * Links the fragment's annotated view fields to the views in the inflated layout and clears them
 * again on unbind. The constructor looks up each id in source and casts the view to the field's
 * type. unbind nulls target before clearing the fields, so a second call throws
 * IllegalStateException.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_zan;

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

public class MessageZanFragment_ViewBinding implements Unbinder {
  private MessageZanFragment target;

  @UiThread
  public MessageZanFragment_ViewBinding(MessageZanFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field when its view is missing.
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageZanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the layout's views.
    target.noDataView = null;
    target.rlRefresh = null;
    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
