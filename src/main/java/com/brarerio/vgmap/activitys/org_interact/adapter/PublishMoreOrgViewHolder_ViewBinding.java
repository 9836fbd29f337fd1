/*
 * Fills the organisation row holder's two text views and three colours from an inflated row, and
 * clears the view references on unbind. Views are found by id in source, and the colours come from
 * source's context.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PublishMoreOrgViewHolder_ViewBinding implements Unbinder {
    private PublishMoreOrgViewHolder target;

    @UiThread
    public PublishMoreOrgViewHolder_ViewBinding(PublishMoreOrgViewHolder target, View source) {
        this.target = target;

        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        target.tvOrgPosition = Utils.findRequiredViewAsType(source, R.id.tv_org_position, "field 'tvOrgPosition'", TextView.class);

        Context context = source.getContext();
        // The colours are resolved once here, at bind time, and are not cleared by unbind.
        target.selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
        target.blackColor = ContextCompat.getColor(context, R.color.color_100);
        target.grayColor = ContextCompat.getColor(context, R.color.color_102);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishMoreOrgViewHolder target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrgName = null;
        target.tvOrgPosition = null;
    }
}
