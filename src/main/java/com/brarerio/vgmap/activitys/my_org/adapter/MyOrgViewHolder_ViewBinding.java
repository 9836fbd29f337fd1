/*
 * Connects MyOrgViewHolder's seven view fields to the views inside a row and releases them again.
 * The constructor looks up each id in source and assigns it directly to the holder's
 * package-visible field. Butter Knife's findRequiredViewAsType throws, naming the field, when an
 * id is missing or has the wrong type. unbind may run only once: it clears target first and then
 * nulls each field, so a second call throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.my_org.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class MyOrgViewHolder_ViewBinding implements Unbinder {
  private MyOrgViewHolder target;

  @UiThread
  public MyOrgViewHolder_ViewBinding(MyOrgViewHolder target, View source) {
    this.target = target;

    target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
    target.imgRenzheng = Utils.findRequiredViewAsType(source, R.id.img_renzheng, "field 'imgRenzheng'", ImageView.class);
    target.imgTestOrg = Utils.findRequiredViewAsType(source, R.id.img_test_org, "field 'imgTestOrg'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrgContacts = Utils.findRequiredViewAsType(source, R.id.tv_org_contacts, "field 'tvOrgContacts'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOname = null;
    target.imgRenzheng = null;
    target.imgTestOrg = null;
    target.tvAddress = null;
    target.tvOrgContacts = null;
    target.tvLocation = null;
    target.body = null;
  }
}
