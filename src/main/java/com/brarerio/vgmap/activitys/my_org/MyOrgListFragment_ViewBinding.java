/*
 * Binds llRefresh and noDataView by id after the base binding, and unbind sets them back to null.
 * findRequiredViewAsType throws if either view is missing or has the wrong type; unbind clears
 * target first, so calling it twice throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.my_org;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;
import com.brarerio.vgmap.weigets.NoDataView;

public class MyOrgListFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private MyOrgListFragment target;

    @UiThread
    public MyOrgListFragment_ViewBinding(MyOrgListFragment target, View source) {
        super(target, source);
        this.target = target;

        target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    }

    @Override
    public void unbind() {
        MyOrgListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRefresh = null;
        target.noDataView = null;

        super.unbind();
    }
}
