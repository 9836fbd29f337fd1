/*
 * Finds the list, progress bar and refresh layout in the fragment's root view by id and assigns
 * them to its fields. Binding fails if any view is missing or has the wrong type. unbind clears
 * those fields and its own target reference.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.CustomExpandListview;

public class OrgFragment_ViewBinding implements Unbinder {
  private OrgFragment target;

  @UiThread
  public OrgFragment_ViewBinding(OrgFragment target, View source) {
    this.target = target;

    target.customExpandListview = Utils.findRequiredViewAsType(source, R.id.cus_list_view, "field 'customExpandListview'", CustomExpandListview.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customExpandListview = null;
    target.pb = null;
    target.rlRefresh = null;
  }
}
