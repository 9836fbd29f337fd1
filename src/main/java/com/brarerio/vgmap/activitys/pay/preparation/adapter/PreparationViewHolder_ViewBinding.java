/*
 * Binds PreparationViewHolder's four view fields to views inside one inflated row and clears them
 * in unbind. No click listener is set here; the row's click handling is installed in bindData.
 * Each lookup throws if the id is absent from the row layout or the view has a different type.
 */
package com.brarerio.vgmap.activitys.pay.preparation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PreparationViewHolder_ViewBinding implements Unbinder {

    private PreparationViewHolder target;

    @UiThread
    public PreparationViewHolder_ViewBinding(PreparationViewHolder target, View source) {
        this.target = target;

        target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
        target.imgcheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgcheck'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreparationViewHolder target = this.target;
        // A second unbind call throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBody = null;
        target.imgcheck = null;
        target.tvName = null;
        target.tvAddress = null;
    }
}
