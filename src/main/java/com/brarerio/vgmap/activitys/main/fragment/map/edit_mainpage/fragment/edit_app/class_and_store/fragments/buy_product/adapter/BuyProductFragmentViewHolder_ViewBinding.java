/*
 * Fills the holder's ten view fields from the row layout by id, and nulls them all in unbind. Nine
 * lookups are checked against the field type, and the dot view is fetched as a plain View. Any
 * missing id makes the lookup throw, so list_item_pay_and_load must contain every one. unbind can
 * run only once: it drops the holder reference first, so a second call throws
 * IllegalStateException.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.buy_product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BuyProductFragmentViewHolder_ViewBinding implements Unbinder {
  private BuyProductFragmentViewHolder target;

  @UiThread
  public BuyProductFragmentViewHolder_ViewBinding(BuyProductFragmentViewHolder target,
      View source) {
    this.target = target;

    target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // The ids differ from the field names here and below: tv_pay_time feeds tvTransactiondate,
    // tv_post_type feeds tvDistribution, and tv_org feeds tvRbioname.
    target.tvTransactiondate = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvTransactiondate'", TextView.class);
    target.tvOpname = Utils.findRequiredViewAsType(source, R.id.tv_opname, "field 'tvOpname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tv_post_type, "field 'tvDistribution'", TextView.class);
    target.tvRbioname = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvRbioname'", TextView.class);
    target.tvCdname = Utils.findRequiredViewAsType(source, R.id.tv_cdname, "field 'tvCdname'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    // No type check is needed because the field is declared as View.
    target.mVVisitorNew = Utils.findRequiredView(source, R.id.v_visitor_new, "field 'mVVisitorNew'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyProductFragmentViewHolder target = this.target;
    // This null check is what makes a second unbind fail instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserLogo = null;
    target.tvAmount = null;
    target.tvTransactiondate = null;
    target.tvOpname = null;
    target.tvPhone = null;
    target.tvDistribution = null;
    target.tvRbioname = null;
    target.tvCdname = null;
    target.tvAge = null;
    target.mVVisitorNew = null;
  }
}
