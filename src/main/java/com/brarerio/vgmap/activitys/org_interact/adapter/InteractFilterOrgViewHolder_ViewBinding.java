/*
 * Assigns the checkbox and the two text fields of an InteractFilterOrgViewHolder from views looked
 * up by id under a root, and nulls all three on unbind. Unbind is allowed only once.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class InteractFilterOrgViewHolder_ViewBinding implements Unbinder {
    private InteractFilterOrgViewHolder target;

    @UiThread
    public InteractFilterOrgViewHolder_ViewBinding(InteractFilterOrgViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the field name if the id is missing or the view has another
        // type, so the row layout must contain cb_org, tv_org_name and tv_org_position.
        target.cbOrg = Utils.findRequiredViewAsType(source, R.id.cb_org, "field 'cbOrg'", CheckBox.class);
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        target.tvOrgPosition = Utils.findRequiredViewAsType(source, R.id.tv_org_position, "field 'tvOrgPosition'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InteractFilterOrgViewHolder target = this.target;
        // The target is cleared before the fields, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbOrg = null;
        target.tvOrgName = null;
        target.tvOrgPosition = null;
    }
}
