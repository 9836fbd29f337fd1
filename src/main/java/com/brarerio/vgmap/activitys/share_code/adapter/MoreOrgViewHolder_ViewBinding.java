/*
 * Uses the Butter Knife library to find the row's body, check image, name and address views inside
 * the inflated item. It stores them in MoreOrgViewHolder's package-private fields and clears them
 * again on unbind.
 */
package com.brarerio.vgmap.activitys.share_code.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class MoreOrgViewHolder_ViewBinding implements Unbinder {
    private MoreOrgViewHolder target;

    @UiThread
    public MoreOrgViewHolder_ViewBinding(MoreOrgViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has another type.
        // The quoted text names the field in that error.
        target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
        target.imgcheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgcheck'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreOrgViewHolder target = this.target;
        // Because target is cleared first, a second unbind fails with this exception instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBody = null;
        target.imgcheck = null;
        target.tvName = null;
        target.tvAddress = null;

    }
}
