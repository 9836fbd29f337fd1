/*
 * Looks up orgSum, llRefresh and llNoData by id after the base binding, and unbind sets them back
 * to null. findRequiredViewAsType throws if a view is absent or of another type; a second unbind
 * throws IllegalStateException because target is already cleared.
 */
package com.brarerio.vgmap.activitys.my_follow_org.rop;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class RopFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private RopFragment target;

    @UiThread
    public RopFragment_ViewBinding(RopFragment target, View source) {
        super(target, source);
        this.target = target;

        target.orgSum = Utils.findRequiredViewAsType(source, R.id.tv_org_sum, "field 'orgSum'", TextView.class);
        target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orgSum = null;
        target.llRefresh = null;
        target.llNoData = null;

        super.unbind();
    }
}
