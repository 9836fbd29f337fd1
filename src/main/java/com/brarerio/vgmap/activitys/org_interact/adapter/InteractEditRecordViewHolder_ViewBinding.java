/*
 * Binds four TextView fields of an InteractEditRecordViewHolder to child views found by resource
 * id under a given root, and nulls them again on unbind. The constructor does every lookup at
 * once. Unbind works only once.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class InteractEditRecordViewHolder_ViewBinding implements Unbinder {
    private InteractEditRecordViewHolder target;

    @UiThread
    public InteractEditRecordViewHolder_ViewBinding(InteractEditRecordViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view that is not a TextView throws, naming
        // the field, so the layout must hold all four ids.
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InteractEditRecordViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first means a second unbind hits the check above.
        this.target = null;

        target.tvYear = null;
        target.tvDay = null;
        target.tvTime = null;
        target.tvName = null;
    }
}
