/*
 * Connects ChoiceOrgViewHolder's four view fields to the views inside a row, and later releases
 * them. The constructor fills each field by id from the source view. unbind nulls the fields and
 * can run only once per binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ChoiceOrgViewHolder_ViewBinding implements Unbinder {
  private ChoiceOrgViewHolder target;

  @UiThread
  public ChoiceOrgViewHolder_ViewBinding(ChoiceOrgViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has the
    // wrong type, so every inflated row must contain all four ids.
    target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgOrgLogo'", ImageView.class);
    target.tvRioname = Utils.findRequiredViewAsType(source, R.id.tv_rioname, "field 'tvRioname'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    target.viewSpan = Utils.findRequiredView(source, R.id.view_span, "field 'viewSpan'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceOrgViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.imgOrgLogo = null;
    target.tvRioname = null;
    target.tvOrgAddress = null;
    target.viewSpan = null;
  }
}
