/*
 * Assigns EditOrgLogoActivity's top bar and logo image fields from views found by id, and nulls
 * them on unbind. Without an explicit root, the window's decor view is searched, so the layout
 * must already be set. A second unbind throws because target is cleared on the first.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.org_logo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class EditOrgLogoActivity_ViewBinding implements Unbinder {
  private EditOrgLogoActivity target;

  @UiThread
  public EditOrgLogoActivity_ViewBinding(EditOrgLogoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrgLogoActivity_ViewBinding(EditOrgLogoActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrgLogoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.imgLogo = null;
  }
}
