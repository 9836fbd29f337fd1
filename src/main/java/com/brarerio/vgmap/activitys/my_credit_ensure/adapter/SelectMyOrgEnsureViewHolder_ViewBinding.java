/*
 * Injects the selection row's eight views into a SelectMyOrgEnsureViewHolder's fields and clears
 * them on unbind. Each lookup requires the id to exist in the layout with the expected type.
 * unbind works once; a second call throws.
 */
package com.brarerio.vgmap.activitys.my_credit_ensure.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class SelectMyOrgEnsureViewHolder_ViewBinding implements Unbinder {
  private SelectMyOrgEnsureViewHolder target;

  @UiThread
  public SelectMyOrgEnsureViewHolder_ViewBinding(SelectMyOrgEnsureViewHolder target,
      View source) {
    // The target is kept so unbind can later null the same holder's fields.
    this.target = target;

    target.imgTestOrg = Utils.findRequiredViewAsType(source, R.id.img_test_org, "field 'imgTestOrg'", ImageView.class);
    target.ckSelect = Utils.findRequiredViewAsType(source, R.id.ck_select, "field 'ckSelect'", CheckBox.class);
    target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrgContacts = Utils.findRequiredViewAsType(source, R.id.tv_org_contacts, "field 'tvOrgContacts'", TextView.class);
    target.imgRenzheng = Utils.findRequiredViewAsType(source, R.id.img_renzheng, "field 'imgRenzheng'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The layout id body is bound to the field rlBody, which takes the row click listener.
    target.rlBody = Utils.findRequiredViewAsType(source, R.id.body, "field 'rlBody'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMyOrgEnsureViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTestOrg = null;
    target.ckSelect = null;
    target.tvOname = null;
    target.tvAddress = null;
    target.tvOrgContacts = null;
    target.imgRenzheng = null;
    target.tvLocation = null;
    target.rlBody = null;
  }
}
