/*
 * Attaches the rl_refresh LinearLayout to the fragment's llRefresh field after the base class
 * binds its own views. unbind nulls that field and then delegates to the base class.
 */
package com.brarerio.vgmap.activitys.call_detial;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class OrgCallDetailFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private OrgCallDetailFragment target;

  @UiThread
  public OrgCallDetailFragment_ViewBinding(OrgCallDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or is not a LinearLayout.
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrgCallDetailFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRefresh = null;

    super.unbind();
  }
}
