/*
 * Binds AtOrgNoticeActivity's six view fields by id and clears them on unbind. The one-argument
 * constructor searches the window's decor view. findRequiredViewAsType throws if a view is missing
 * or has the wrong type, with the field name in the message.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.at_org_notice;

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
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;

public class AtOrgNoticeActivity_ViewBinding implements Unbinder {
    private AtOrgNoticeActivity target;

    @UiThread
    public AtOrgNoticeActivity_ViewBinding(AtOrgNoticeActivity target) {
        // Uses the whole window's view tree as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AtOrgNoticeActivity_ViewBinding(AtOrgNoticeActivity target, View source) {
        this.target = target;

        target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", SelectedOrgTopBar.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
        target.rvParise = Utils.findRequiredViewAsType(source, R.id.rv_parise, "field 'rvParise'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AtOrgNoticeActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topOrgBar = null;
        target.pb = null;
        target.rlRefresh = null;
        target.noDataView = null;
        target.rvParise = null;
        target.srl = null;
    }
}
