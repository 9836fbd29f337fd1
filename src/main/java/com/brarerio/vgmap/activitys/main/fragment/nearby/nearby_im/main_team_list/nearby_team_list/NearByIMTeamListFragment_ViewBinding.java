/*
 * Binds the nearby team list fragment's views into its fields and routes clicks on the search
 * field and the cancel button to onViewClicked. The two clickable views are kept so that unbind
 * can remove their listeners after clearing the fields.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.main_team_list.nearby_team_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;

public class NearByIMTeamListFragment_ViewBinding implements Unbinder {

    private NearByIMTeamListFragment target;

    /**
     * Kept only so that unbind can detach the click listeners set below.
     */
    private View etSearchContentView;
    private View tvCancelView;

    @UiThread
    public NearByIMTeamListFragment_ViewBinding(NearByIMTeamListFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding, and the description names both
        // for the failure message.
        view = Utils.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent' and method 'onViewClicked'");
        target.etSearchContent = Utils.castView(view, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
        etSearchContentView = view;
        // Butterknife's debouncing listener drops a click that arrives right after another, so one
        // tap cannot run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View p0) {
                // Both listeners call the same handler, which tells the views apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have fields only, with no click handlers.
        target.llNoResult = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'llNoResult'", LinearLayout.class);
        target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearByIMTeamListFragment target = this.target;
        // Unbinding twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearchContent = null;
        target.tvCancel = null;
        target.llNoResult = null;
        target.rvMain = null;
        target.refreshLayout = null;
        target.rlRefresh = null;
        target.noDataView = null;

        // The listeners hold the fragment through target, so removing them frees it from the
        // views.
        etSearchContentView.setOnClickListener(null);
        etSearchContentView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
