/*
 * Finds the four row views by id in the inflated item and stores them in the holder's fields, then
 * clears those fields on unbind.
 */
package com.brarerio.vgmap.activitys.company.company_partners.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class CompanyPartnersViewHolder_ViewBinding implements Unbinder {
  private CompanyPartnersViewHolder target;

  @UiThread
  public CompanyPartnersViewHolder_ViewBinding(CompanyPartnersViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // the layout and the field types must match.
    target.mImgHelpico = Utils.findRequiredViewAsType(source, R.id.img_helpico, "field 'mImgHelpico'", ImageView.class);
    target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
    target.mRelOutside = Utils.findRequiredViewAsType(source, R.id.rel_outside, "field 'mRelOutside'", RelativeLayout.class);
    target.mImgDefault = Utils.findRequiredViewAsType(source, R.id.img_default, "field 'mImgDefault'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPartnersViewHolder target = this.target;
    // A second call to unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHelpico = null;
    target.mImgDelete = null;
    target.mRelOutside = null;
    target.mImgDefault = null;
  }
}
