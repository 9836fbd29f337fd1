/*
 * Butter Knife binding for OrgInteractListFragment: it looks up the refresh and no-data rows and
 * resolves the delete dialog's red color. unbind nulls the two views before the base binding
 * releases the shared list views.
 */
package com.brarerio.vgmap.activitys.org_interact.interact_list;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class OrgInteractListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private OrgInteractListFragment target;

  @UiThread
  public OrgInteractListFragment_ViewBinding(OrgInteractListFragment target, View source) {
    super(target, source);
    this.target = target;

    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);

    Context context = source.getContext();
    // Resolved through ContextCompat from the root view's context and used as the confirm button
    // color in the delete dialog.
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
  }

  @Override
  public void unbind() {
    OrgInteractListFragment target = this.target;
    // Binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRefresh = null;
    target.llNoData = null;

    super.unbind();
  }
}
