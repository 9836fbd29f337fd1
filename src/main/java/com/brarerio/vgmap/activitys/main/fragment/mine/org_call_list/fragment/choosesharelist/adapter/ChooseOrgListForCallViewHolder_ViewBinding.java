/*
 * Assigns the row holder's eight @BindView fields by id from the inflated row view, and clears
 * them on unbind. Each lookup is required and type-checked, so a missing id or wrong view type
 * throws during binding. unbind drops the target reference first, so it works only once per
 * binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.fragment.choosesharelist.adapter;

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

public class ChooseOrgListForCallViewHolder_ViewBinding implements Unbinder {
  private ChooseOrgListForCallViewHolder target;

  @UiThread
  public ChooseOrgListForCallViewHolder_ViewBinding(ChooseOrgListForCallViewHolder target,
      View source) {
    this.target = target;

    // Lookups search only under the row view passed in, so each holder gets the views of its own
    // row.
    target.imgTestOrg = Utils.findRequiredViewAsType(source, R.id.img_test_org, "field 'imgTestOrg'", ImageView.class);
    target.ckSelect = Utils.findRequiredViewAsType(source, R.id.ck_select, "field 'ckSelect'", CheckBox.class);
    target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrgContacts = Utils.findRequiredViewAsType(source, R.id.tv_org_contacts, "field 'tvOrgContacts'", TextView.class);
    target.imgRenzheng = Utils.findRequiredViewAsType(source, R.id.img_renzheng, "field 'imgRenzheng'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseOrgListForCallViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws here instead of silently
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTestOrg = null;
    target.ckSelect = null;
    target.tvOname = null;
    target.tvAddress = null;
    target.tvOrgContacts = null;
    target.imgRenzheng = null;
    target.tvLocation = null;
    target.body = null;
  }
}
