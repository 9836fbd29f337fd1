/*
 * Butter Knife binding generated for the update-record fragment. It lets the base-class binding
 * set up the inherited views, then binds the rl_refresh view as a LinearLayout. unbind clears that
 * field before the base class clears its own.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.update_record;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

//Generated code from Butter Knife. Do not modify!
public class OrgUpdateRecordFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private OrgUpdateRecordFragment target;

  @UiThread
  public OrgUpdateRecordFragment_ViewBinding(OrgUpdateRecordFragment target, View source) {
    super(target, source);

    this.target = target;

    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrgUpdateRecordFragment target = this.target;
    // Throws on a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRefresh = null;

    super.unbind();
  }
}
