/*
 * Attaches the single checkbox field of an InteractFilterColumnViewHolder to its view by id and
 * clears it on unbind, which may be called once.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class InteractFilterColumnViewHolder_ViewBinding implements Unbinder {
    private InteractFilterColumnViewHolder target;

    @UiThread
    public InteractFilterColumnViewHolder_ViewBinding(InteractFilterColumnViewHolder target, View source) {
        this.target = target;

        // Throws, naming the field, if the root lacks the id or the view is not a CheckBox.
        target.cbColumn = Utils.findRequiredViewAsType(source, R.id.cb_column, "field 'cbColumn'", CheckBox.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InteractFilterColumnViewHolder target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbColumn = null;
    }
}
