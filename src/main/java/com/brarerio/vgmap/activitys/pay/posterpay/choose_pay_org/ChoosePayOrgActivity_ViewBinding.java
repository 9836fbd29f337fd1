/*
 * ButterKnife binding for ChoosePayOrgActivity. The constructor looks up the refresh layout and
 * the organisation RecyclerView by id and stores them in the activity's fields. unbind nulls those
 * fields and may be called only once.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.choose_pay_org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ChoosePayOrgActivity_ViewBinding implements Unbinder {
    private ChoosePayOrgActivity target;

    @UiThread
    public ChoosePayOrgActivity_ViewBinding(ChoosePayOrgActivity target) {
        // Uses the window's decor view as the root, so both ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoosePayOrgActivity_ViewBinding(ChoosePayOrgActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class.
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
        target.rvChooseOrg = Utils.findRequiredViewAsType(source, R.id.rv_choose_org, "field 'rvChooseOrg'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoosePayOrgActivity target = this.target;
        // A second call throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRefresh = null;
        target.rvChooseOrg = null;
    }
}
