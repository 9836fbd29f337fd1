/*
 * Assigns the three view fields of AreaHistoryViewHolder from views found by id under a row's root
 * view, and sets them back to null in unbind. unbind may run only once: the target reference is
 * cleared on the first call, so a second call throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.search.search_area.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class AreaHistoryViewHolder_ViewBinding implements Unbinder {
  private AreaHistoryViewHolder target;

  @UiThread
  public AreaHistoryViewHolder_ViewBinding(AreaHistoryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view there has another type, and
    // the quoted field name appears in that error.
    target.imgJigou = Utils.findRequiredViewAsType(source, R.id.img_jigou, "field 'imgJigou'", ImageView.class);
    target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
    target.rlOrgSearchItem = Utils.findRequiredViewAsType(source, R.id.rl_org_search_item, "field 'rlOrgSearchItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a repeated unbind fail at the check above
    // rather than act on a released holder.
    this.target = null;

    target.imgJigou = null;
    target.tvSearchContent = null;
    target.rlOrgSearchItem = null;
  }
}
