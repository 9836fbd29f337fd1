/*
 * Binds the fragment's views and colour for ButterKnife. The constructor looks up the recycler
 * view, the refresh layout and the loading overlay by id, checking their types, and resolves the
 * colour from the view's context. unbind clears those view fields so the fragment holds no dead
 * views. It can run only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class ForumsContentListFragment_ViewBinding implements Unbinder {
  private ForumsContentListFragment target;

  @UiThread
  public ForumsContentListFragment_ViewBinding(ForumsContentListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong type; the
    // quoted field name is used in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoading'", RelativeLayout.class);
    Context context = source.getContext();
    // The colour comes from the source view's context at bind time.
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumsContentListFragment target = this.target;
    // The target being null marks an earlier unbind, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    // redColor is a primitive int and keeps its value after unbinding.
    target.mRlLoading = null;
  }
}
