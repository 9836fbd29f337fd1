/*
 * Binds each annotated view field of BuyProductDetailActivity to the view with the matching id,
 * and clears those fields again on unbind. The one-argument constructor looks the views up under
 * the activity window's decor view. The two-argument constructor does the lookups under any given
 * root. After unbind the activity's view fields are null, so code that touches them later fails.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.buy_product_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class BuyProductDetailActivity_ViewBinding implements Unbinder {
    private BuyProductDetailActivity target;

    @UiThread
    public BuyProductDetailActivity_ViewBinding(BuyProductDetailActivity target) {
        // The decor view is the window's root, so every id in the activity layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyProductDetailActivity_ViewBinding(BuyProductDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted field name appears in that error.
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvTransactionDate = Utils.findRequiredViewAsType(source, R.id.tv_transactiondate, "field 'tvTransactionDate'", TextView.class);
        target.tvRbioname = Utils.findRequiredViewAsType(source, R.id.tv_rbioname, "field 'tvRbioname'", TextView.class);
        target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_createdate, "field 'tvCreateDate'", TextView.class);
        target.tvBillno = Utils.findRequiredViewAsType(source, R.id.tv_billno, "field 'tvBillno'", TextView.class);
        target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tv_distribution, "field 'tvDistribution'", TextView.class);
        target.tvDistributionLabel = Utils.findRequiredViewAsType(source, R.id.tv_distribution_label, "field 'tvDistributionLabel'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.tvCdname = Utils.findRequiredViewAsType(source, R.id.tv_cdname, "field 'tvCdname'", TextView.class);
        target.tvAddressLabel = Utils.findRequiredViewAsType(source, R.id.tv_address_label, "field 'tvAddressLabel'", TextView.class);
        target.tvMsgLabel = Utils.findRequiredViewAsType(source, R.id.tv_msg_label, "field 'tvMsgLabel'", TextView.class);
        target.tvCnameLabel = Utils.findRequiredViewAsType(source, R.id.tv_cname_label, "field 'tvCnameLabel'", TextView.class);
        target.tvOpname = Utils.findRequiredViewAsType(source, R.id.tv_opname, "field 'tvOpname'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // The view with id rl_refresh must be a LinearLayout in the layout, or this cast check
        // fails.
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyProductDetailActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are, so a repeat call is caught by the check
        // above.
        this.target = null;

        // Nulling the fields removes the activity's references to its views once they are unbound.
        target.tvAmount = null;
        target.tvTransactionDate = null;
        target.tvRbioname = null;
        target.tvCreateDate = null;
        target.tvBillno = null;
        target.tvDistribution = null;
        target.tvDistributionLabel = null;
        target.tvAddress = null;
        target.tvMsg = null;
        target.tvCdname = null;
        target.tvAddressLabel = null;
        target.tvMsgLabel = null;
        target.tvCnameLabel = null;
        target.tvOpname = null;
        target.tvAge = null;
        target.tvPhone = null;
        target.rlRefresh = null;
    }
}
