/*
 * Injects MyEntryListViewHolder's views and status colours from a row view and releases them
 * again. The constructor looks up each required view by id and writes it into the holder's
 * package-visible fields. It then resolves the four colour resources through the row's Context.
 * unbind may run only once and clears just the view references.
 */
package com.brarerio.vgmap.activitys.passer_entry.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

/**
 * description ： 报名记录
 */

public class MyEntryListViewHolder_ViewBinding implements Unbinder {
    private MyEntryListViewHolder target;

    /**
     * findRequiredViewAsType throws if an id is missing from the layout or has the wrong type; the
     * quoted field name is used in that error message.
     */
    @UiThread
    public MyEntryListViewHolder_ViewBinding(MyEntryListViewHolder target, View source) {
        this.target = target;

        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        target.tvPayerName = Utils.findRequiredViewAsType(source, R.id.tv_payer_name, "field 'tvPayerName'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        target.tvPaySum = Utils.findRequiredViewAsType(source, R.id.tv_pay_sum, "field 'tvPaySum'", TextView.class);
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
        target.llWxpay = Utils.findRequiredViewAsType(source, R.id.ll_wxpay, "field 'llWxpay'", LinearLayout.class);
        // Colours come from the row view's Context, so they follow that context's resources and
        // theme.
        Context context = source.getContext();
        target.waitForPay = ContextCompat.getColor(context, R.color.color_006);
        target.successPay = ContextCompat.getColor(context, R.color.green_entrypay);
        target.canclePay = ContextCompat.getColor(context, R.color.cancle_paid);
        target.onlyEntry = ContextCompat.getColor(context, R.color.only_entry);
    }

    /**
     * unbind nulls target before the fields, so a second call fails with IllegalStateException
     * instead of clearing the holder twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyEntryListViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgLogo = null;
        target.tvOrgName = null;
        target.tvPayerName = null;
        target.tvPayTime = null;
        target.tvPayStatus = null;
        target.tvPaySum = null;
        target.viewBottom = null;
        target.llAlipay = null;
        // The colour ints are primitives and hold no view, so they are left as they are.
        target.llWxpay = null;
    }
}
