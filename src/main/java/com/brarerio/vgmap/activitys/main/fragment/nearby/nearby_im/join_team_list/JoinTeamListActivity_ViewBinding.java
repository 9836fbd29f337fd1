/*
 * Binds the activity's five annotated view fields by looking each id up in the window's view tree,
 * and clears those fields again on unbind. A view that is missing or of the wrong type fails at
 * bind time, not when the field is first used.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.join_team_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.TopBar;

public class JoinTeamListActivity_ViewBinding implements Unbinder {
    private JoinTeamListActivity target;

    @UiThread
    public JoinTeamListActivity_ViewBinding(JoinTeamListActivity target) {
        // Without an explicit root, the lookup uses the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinTeamListActivity_ViewBinding(JoinTeamListActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
        target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinTeamListActivity target = this.target;
        // A second unbind throws IllegalStateException, because target is set to null right after
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.rlRefresh = null;
        target.noDataView = null;
        target.rvMain = null;
        target.refreshLayout = null;
    }
}
