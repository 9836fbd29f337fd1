/*
 * Injects PayRecordViewHolder's six views and three status colours from the row. On unbind it
 * drops the view references and its link to the holder.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.adapter;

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

public class PayRecordViewHolder_ViewBinding implements Unbinder {
    private PayRecordViewHolder target;

    @UiThread
    public PayRecordViewHolder_ViewBinding(PayRecordViewHolder target, View source) {
        this.target = target;

        // Each lookup fails fast, naming the field, if the layout lacks the id or the view has
        // another type.
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        target.tvPayerName = Utils.findRequiredViewAsType(source, R.id.tv_payer_name, "field 'tvPayerName'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.tvPaySum = Utils.findRequiredViewAsType(source, R.id.tv_pay_sum, "field 'tvPaySum'", TextView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);

        // The status colours are read once per holder from the row's context, so bindData only
        // assigns ints.
        Context context = source.getContext();
        target.successPaid = ContextCompat.getColor(context, R.color.success_paid);
        target.canclePaid = ContextCompat.getColor(context, R.color.cancle_paid);
        target.toBePaid = ContextCompat.getColor(context, R.color.to_be_paid);

    }

    @Override
    @CallSuper
    public void unbind() {
        PayRecordViewHolder target = this.target;
        // Guards against a second unbind. The target is cleared before its fields, so the binding
        // keeps no reference to the holder afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The colour fields are primitives and are left in place.
        target.tvOrgName = null;
        target.tvPayerName = null;
        target.tvPayTime = null;
        target.tvPaySum = null;
        target.imgLogo = null;
        target.tvPayStatus = null;

    }
}
