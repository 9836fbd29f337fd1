/*
 * Binds one list row's six views from its inflated item layout into the holder's fields, and
 * resolves the blueColor and blackColor values from resources. unbind clears only the view fields
 * and can run only once per binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.adapter;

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

public class SmallAppVisViewHolder_ViewBinding implements Unbinder {
    private SmallAppVisViewHolder target;

    @UiThread
    public SmallAppVisViewHolder_ViewBinding(SmallAppVisViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a row layout that lacks one of these ids or uses another
        // widget type throws IllegalStateException when the holder is built.
        target.mTvOrgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'mTvOrgname'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvVismen = Utils.findRequiredViewAsType(source, R.id.tv_vismen, "field 'mTvVismen'", TextView.class);
        target.mTvViscnt = Utils.findRequiredViewAsType(source, R.id.tv_viscnt, "field 'mTvViscnt'", TextView.class);
        target.mLlRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
        target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");

        // Both colours are resolved once, from the row view's own context, and stored as plain
        // ints. A theme or resource change after binding does not update them.
        Context context = source.getContext();
        target.blueColor = ContextCompat.getColor(context, R.color.colorAccent);
        target.blackColor = ContextCompat.getColor(context, R.color.color_100);
    }

    @CallSuper
    @Override
    public void unbind() {
        SmallAppVisViewHolder target = this.target;
        // Guards against a second unbind, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The two colour ints are primitives, so they are left as they are; only the view
        // references are cleared.
        target.mTvOrgname = null;
        target.mTvAddress = null;
        target.mTvVismen = null;
        target.mTvViscnt = null;
        target.mLlRight = null;
        target.mViewBottom = null;

    }
}
