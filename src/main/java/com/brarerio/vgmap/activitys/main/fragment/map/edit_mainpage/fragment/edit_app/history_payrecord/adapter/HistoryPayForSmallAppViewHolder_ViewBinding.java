/*
 * Connects a HistoryPayForSmallAppViewHolder to its row layout. The constructor looks up each id
 * in the source view, checks its type and writes it into the holder's fields, then resolves the
 * three status colors from the source view's context. unbind clears the holder's view references
 * and the binding's own link to the holder, and it can succeed only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HistoryPayForSmallAppViewHolder_ViewBinding implements Unbinder{

    private HistoryPayForSmallAppViewHolder target;

    @UiThread
    public HistoryPayForSmallAppViewHolder_ViewBinding(HistoryPayForSmallAppViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class. The quoted field name is used in that error.
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        target.tvPayerName = Utils.findRequiredViewAsType(source, R.id.tv_payer_name, "field 'tvPayerName'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        target.tvPaySum = Utils.findRequiredViewAsType(source, R.id.tv_pay_sum, "field 'tvPaySum'", TextView.class);
        target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
        target.llWxpay = Utils.findRequiredViewAsType(source, R.id.ll_wxpay, "field 'llWxpay'", LinearLayout.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        // viewBottom is a plain View, so only its presence is checked, not its class.
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);


        // The colors are read with ContextCompat.getColor from the row's own context and stored as
        // the ints that the @BindColor fields hold.
        Context context = source.getContext();
        target.waitForPay = ContextCompat.getColor(context,R.color.color_006);
        target.successPay = ContextCompat.getColor(context,R.color.green_entrypay);
        target.canclePay = ContextCompat.getColor(context,R.color.cancle_paid);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryPayForSmallAppViewHolder target = this.target;
        // A second unbind call finds target already null and throws, so each binding is released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its holder reference before it clears the fields, so it no longer
        // keeps the holder reachable.
        this.target = null;

        // Only view fields are nulled; the color ints are primitives and keep their values.
        target.tvOrgName = null;
        target.tvPayerName = null;
        target.tvPayTime = null;
        target.tvPayStatus = null;
        target.tvPaySum = null;
        target.llAlipay = null;
        target.llWxpay = null;
        target.llRight = null;
        target.viewBottom = null;
        target.imgLogo = null;

    }
}
