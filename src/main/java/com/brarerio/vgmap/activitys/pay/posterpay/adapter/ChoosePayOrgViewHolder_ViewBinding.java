/*
 * Fills ChoosePayOrgViewHolder's view fields and colour ints from the inflated row, and clears the
 * view fields again on unbind.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ChoosePayOrgViewHolder_ViewBinding implements Unbinder {
    private ChoosePayOrgViewHolder target;

    @UiThread
    public ChoosePayOrgViewHolder_ViewBinding(ChoosePayOrgViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, if the layout lacks the
        // id or the view is not a TextView.
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
        target.tvLastSmsCount = Utils.findRequiredViewAsType(source, R.id.tv_last_sms_count, "field 'tvLastSmsCount'", TextView.class);

        // Each colour is resolved once per holder from the row's context, so bindData only assigns
        // stored ints.
        Context context = source.getContext();
        target.selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
        target.blackColor = ContextCompat.getColor(context, R.color.color_100);
        target.darkGrayColor = ContextCompat.getColor(context, R.color.color_102);
        target.lightGrayColor = ContextCompat.getColor(context, R.color.color_103);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoosePayOrgViewHolder target = this.target;
        // A second unbind is rejected because the target was dropped on the first call, so each
        // binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view references are nulled; the colour fields are primitives and keep their
        // values.
        target.tvOrgName = null;
        target.tvOrgAddress = null;
        target.tvLastSmsCount = null;
    }
}
