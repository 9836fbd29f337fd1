/*
 * Binds MyDevelopFragment's three view fields to their layout ids on top of the base list
 * fragment's bindings, and clears them again on unbind.
 */
package com.brarerio.vgmap.activitys.my_follow_org.develop;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class MyDevelopFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private MyDevelopFragment target;

    @UiThread
    public MyDevelopFragment_ViewBinding(MyDevelopFragment target, View source) {
        // Base-class fields are bound first. Each lookup below throws if its id is missing or the
        // view is of the wrong type.
        super(target, source);

        this.target = target;

        target.orgSum = Utils.findRequiredViewAsType(source, R.id.tv_org_sum, "field 'orgSum'", TextView.class);
        target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyDevelopFragment target = this.target;
        // A second unbind fails fast instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orgSum = null;
        target.llRefresh = null;
        target.llNoData = null;

        // This class's fields are cleared before the base class clears its own.
        super.unbind();
    }
}
