/*
 * Connects ConsultFragment's @BindView fields to views found under a given root view and routes
 * clicks on tv_commit and rl_edit to onViewClicked; unbind reverses all of this. Each required
 * lookup throws if the id is missing or the view has the wrong type, and names the field in its
 * message.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;

public class ConsultFragment_ViewBinding implements Unbinder {
    private ConsultFragment target;

    /**
     * Both clickable views are kept so that unbind can remove the listeners set on them.
     */
    private View view2131299004;
    private View view2131298198;

    @UiThread
    public ConsultFragment_ViewBinding(final ConsultFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRecyvlerview = Utils.findRequiredViewAsType(source, R.id.recyvlerview, "field 'mRecyvlerview'", RecyclerView.class);
        target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'mNoDataView'", NoDataView.class);
        target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        view2131299004 = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = Utils.castView(view2131299004, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        // DebouncingOnClickListener filters quick repeat clicks, so a fast double tap on commit
        // does not send two replies.
        view2131299004.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131298198 = Utils.findRequiredView(source, R.id.rl_edit, "field 'mRlEdit' and method 'onViewClicked'");
        target.mRlEdit = Utils.castView(view2131298198, R.id.rl_edit, "field 'mRlEdit'", RelativeLayout.class);
        view2131298198.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsultFragment target = this.target;
        // A second unbind call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.mRecyvlerview = null;
        target.mNoDataView = null;
        target.mRlRefresh = null;
        target.mEtContent = null;
        target.mTvCommit = null;
        target.mRlEdit = null;

        // The listeners are removed before the references are dropped, so the views no longer call
        // back into the fragment.
        view2131299004.setOnClickListener(null);
        view2131299004 = null;
        view2131298198.setOnClickListener(null);
        view2131298198 = null;
    }
}
