/*
 * Connects WaitCourseFragment to its layout. The constructor looks up the list, empty-state view,
 * refresh layout and loading view by id, and unbind clears those four fields and the target.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.wait_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class WaitCourseFragment_ViewBinding implements Unbinder {
    private WaitCourseFragment target;

    @UiThread
    public WaitCourseFragment_ViewBinding(WaitCourseFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has a different class, and it
        // names the field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_wait_for_ask, "field 'recyclerView'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitCourseFragment target = this.target;
        // Calling unbind a second time throws, because target is already null after the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.llNoData = null;
        target.smartRefreshLayout = null;
        target.rlRefresh = null;
    }
}
