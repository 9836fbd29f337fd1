/*
 * Binds SpecialAssistFragment's five layout views into its fields from the inflated root view and
 * clears them again. The constructor performs every lookup up front. unbind nulls each field and
 * may run only once.
 */
package com.brarerio.vgmap.activitys.special_topic.message_notify.fragment_assist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;

public class SpecialAssistFragment_ViewBinding implements Unbinder {
    private SpecialAssistFragment target;

    /**
     * Each lookup is by resource id under source and checks the expected class. A missing or
     * mismatched view throws immediately with a message naming the fragment field.
     */
    @UiThread
    public SpecialAssistFragment_ViewBinding(SpecialAssistFragment target, View source) {
        this.target = target;

        target.rvAllassist = Utils.findRequiredViewAsType(source, R.id.rv_allassist, "field 'rvAllassist'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    }

    /**
     * Takes the target, clears it, then nulls the fields. A second call finds the target already
     * null and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        SpecialAssistFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAllassist = null;
        target.refreshLayout = null;
        target.noDataView = null;
        target.pb = null;
        target.rlRefresh = null;
    }
}
