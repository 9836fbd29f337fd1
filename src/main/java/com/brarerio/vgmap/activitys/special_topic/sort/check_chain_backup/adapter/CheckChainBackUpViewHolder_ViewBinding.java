/*
 * Wires CheckChainBackUpViewHolder to its row layout. The constructor finds the five views by id,
 * casts them and stores them in the holder's fields. It also loads the three check drawables from
 * the row's context.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.check_chain_backup.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class CheckChainBackUpViewHolder_ViewBinding implements Unbinder {
  private CheckChainBackUpViewHolder target;

  @UiThread
  public CheckChainBackUpViewHolder_ViewBinding(CheckChainBackUpViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgOrgLogo'", ImageView.class);
    target.tvOrgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tvOrgname'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgCheckBtn = Utils.findRequiredViewAsType(source, R.id.img_check_btn, "field 'imgCheckBtn'", ImageView.class);
    target.imgTest = Utils.findRequiredViewAsType(source, R.id.img_test, "field 'imgTest'", ImageView.class);

    Context context = source.getContext();
    // The drawables come from the row view's context, so they follow that context's resources and
    // theme.
    target.greyCheck = ContextCompat.getDrawable(context, R.mipmap.check_gray);
    target.blueCheck = ContextCompat.getDrawable(context, R.mipmap.check);
    target.whiteCheck = ContextCompat.getDrawable(context, R.mipmap.check_none);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckChainBackUpViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared, and the three drawables stay set on the holder.
    target.imgOrgLogo = null;
    target.tvOrgname = null;
    target.tvAddress = null;
    target.imgCheckBtn = null;
    target.imgTest = null;
  }
}
