/*
 * Finds the keyword text and the row container of a search-history row in the row's view and
 * assigns them to the holder; unbind clears both again.
 */
package com.brarerio.vgmap.activitys.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class OrgSearchHistoryViewHolder_ViewBinding implements Unbinder {
  private OrgSearchHistoryViewHolder target;

  @UiThread
  public OrgSearchHistoryViewHolder_ViewBinding(OrgSearchHistoryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
    target.rlOrgSearchItem = Utils.findRequiredViewAsType(source, R.id.rl_org_search_item, "field 'rlOrgSearchItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgSearchHistoryViewHolder target = this.target;
    // Guards against a second unbind, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchContent = null;
    target.rlOrgSearchItem = null;
  }
}
