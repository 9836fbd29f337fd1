/*
 * Binds the rl_refresh LinearLayout into PublishMoreOrgListFragment.llRefresh after the base
 * binding has run. On unbind, it clears that field before delegating to the base unbinder.
 */
package com.brarerio.vgmap.activitys.org_interact.publish.more_org;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class PublishMoreOrgListFragment_ViewBinding extends BaseListFragment_ViewBinding {

    private PublishMoreOrgListFragment target;

    @UiThread
    public PublishMoreOrgListFragment_ViewBinding(PublishMoreOrgListFragment target,
            View source) {
        super(target, source);

        this.target = target;

        target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PublishMoreOrgListFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRefresh = null;

        super.unbind();
    }
}
