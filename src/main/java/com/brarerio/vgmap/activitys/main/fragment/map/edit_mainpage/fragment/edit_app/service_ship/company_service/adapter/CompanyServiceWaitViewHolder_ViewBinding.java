/*
 * Connects CompanyServiceWaitViewHolder's view fields to the views of a row layout, and later
 * clears them. The constructor looks up each id under source and assigns the result straight into
 * the holder's package-private fields. unbind drops its target first and then nulls every field,
 * so a second unbind throws instead of running again.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_service.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompanyServiceWaitViewHolder_ViewBinding implements Unbinder {
  private CompanyServiceWaitViewHolder target;

  @UiThread
  public CompanyServiceWaitViewHolder_ViewBinding(CompanyServiceWaitViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or the view is not of the
    // given type, and puts the quoted field name in that error message.
    target.imgAskLogo = Utils.findRequiredViewAsType(source, R.id.img_ask_logo, "field 'imgAskLogo'", CircleImageView.class);
    // vVisitorNew is declared as a plain View, so no type check is needed.
    target.vVisitorNew = Utils.findRequiredView(source, R.id.v_visitor_new, "field 'vVisitorNew'");
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.tvUname = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'tvUname'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvRphone = Utils.findRequiredViewAsType(source, R.id.tv_rphone, "field 'tvRphone'", TextView.class);
    target.tvCourname = Utils.findRequiredViewAsType(source, R.id.tv_courname, "field 'tvCourname'", TextView.class);
    target.tvRbioname = Utils.findRequiredViewAsType(source, R.id.tv_rbioname, "field 'tvRbioname'", TextView.class);
    target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyServiceWaitViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row views.
    target.imgAskLogo = null;
    target.vVisitorNew = null;
    target.rlImg = null;
    target.tvUname = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvRphone = null;
    target.tvCourname = null;
    target.tvRbioname = null;
    target.tvCreatetime = null;
  }
}
