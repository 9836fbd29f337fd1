/*
 * Looks up PayDetailsImageViewHolder's photo view and body container from the row, and clears both
 * on unbind.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PayDetailsImageViewHolder_ViewBinding implements Unbinder {
    private PayDetailsImageViewHolder target;

    @UiThread
    public PayDetailsImageViewHolder_ViewBinding(PayDetailsImageViewHolder target, View source) {
        this.target = target;

        target.imgPosterPayDetailsPhoto = Utils.findRequiredViewAsType(source, R.id.img_poster_pay_details_photo, "field 'imgPosterPayDetailsPhoto'", ImageView.class);
        // rl_body must exist as a RelativeLayout, because the holder's constructor resizes it
        // through its layout params.
        target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayDetailsImageViewHolder target = this.target;
        // Unbinding twice throws, since the target is released after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPosterPayDetailsPhoto = null;
        target.rlBody = null;
    }
}
