/*
 * Binds orgSum, llRefresh and llNoData by view id once the base binding has run, and unbind nulls
 * them again so the fragment keeps no view references. findRequiredViewAsType throws if a view is
 * missing or has the wrong type. unbind works once only: target is cleared first, so a second call
 * throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.my_follow_org.introduce;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class OrgIntroduceFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private OrgIntroduceFragment target;

    @UiThread
    public OrgIntroduceFragment_ViewBinding(OrgIntroduceFragment target, View source) {
        super(target, source);
        this.target = target;

        target.orgSum = Utils.findRequiredViewAsType(source, R.id.tv_org_sum, "field 'orgSum'", TextView.class);
        target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrgIntroduceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orgSum = null;
        target.llRefresh = null;
        target.llNoData = null;

        super.unbind();
    }
}
