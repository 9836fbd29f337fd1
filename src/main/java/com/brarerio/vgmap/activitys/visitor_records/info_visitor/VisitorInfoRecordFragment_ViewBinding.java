/*
 * ButterKnife binder for VisitorInfoRecordFragment. The constructor finds each view by id in the
 * source view and stores it in the fragment's field. Two of those views, the info header and the
 * distribute button, get debounced click listeners that route to onViewClicked. unbind nulls every
 * field and removes both listeners. BaseLazyFragment holds this object as its Unbinder and calls
 * unbind in onDestroyView.
 */
package com.brarerio.vgmap.activitys.visitor_records.info_visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;

public class VisitorInfoRecordFragment_ViewBinding implements Unbinder {

    private VisitorInfoRecordFragment target;

    /**
     * These two fields keep the views that carry click listeners, so unbind can detach the
     * listeners.
     */
    private View view2131296383;
    private View view2131297497;

    @UiThread
    public VisitorInfoRecordFragment_ViewBinding(final VisitorInfoRecordFragment fragment, View source) {
        this.target = fragment;

        View view;

        fragment.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        fragment.tvVisitorSum = Utils.findRequiredViewAsType(source, R.id.tv_visitor_sum, "field 'tvVisitorSum'", TextView.class);
        fragment.btnOpenArrow = Utils.findRequiredViewAsType(source, R.id.btn_open_arrow, "field 'btnOpenArrow'", ImageView.class);
        // This view is fetched untyped first so the same reference can take the click listener,
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.ll_info_visitor, "field 'llInfoVisitor' and method 'onViewClicked'");
        fragment.llInfoVisitor = Utils.castView(view, R.id.ll_info_visitor, "field 'llInfoVisitor'", LinearLayout.class);
        view2131297497 = view;
        // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        fragment.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        fragment.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        fragment.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        // This follows the same pattern as the header row: one lookup feeds the typed field, the
        // stored reference and the click listener.
        view = Utils.findRequiredView(source, R.id.btn_visitior_distribute, "field 'btnVisitiorDistribute' and method 'onViewClicked'");
        fragment.btnVisitiorDistribute = Utils.castView(view, R.id.btn_visitior_distribute, "field 'btnVisitiorDistribute'", Button.class);
        view2131296383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        fragment.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        fragment.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
        fragment.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target already null and throws. A binder can be unbound only once.
        VisitorInfoRecordFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail, even if the nulling below is
        // interrupted.
        this.target = null;

        fragment.tvOrgName = null;
        fragment.tvVisitorSum = null;
        fragment.btnOpenArrow = null;
        fragment.llInfoVisitor = null;
        fragment.viewLine = null;
        fragment.recyclerview = null;
        fragment.srl = null;
        fragment.btnVisitiorDistribute = null;
        fragment.pb = null;
        fragment.rlRefresh = null;
        fragment.noDataView = null;

        // The listeners are removed and the views released so they no longer hold the fragment
        // through their listeners.
        view2131297497.setOnClickListener(null);
        view2131297497 = null;
        view2131296383.setOnClickListener(null);
        view2131296383 = null;
    }
}
