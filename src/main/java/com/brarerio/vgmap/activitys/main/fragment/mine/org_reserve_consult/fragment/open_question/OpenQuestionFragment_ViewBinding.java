/*
 * Connects OpenQuestionFragment's bound fields to the views in its layout and routes taps on the
 * commit button and the reply panel to onViewClicked. unbind reverses this: it nulls every field,
 * detaches both click listeners and refuses a second call.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.open_question;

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

public class OpenQuestionFragment_ViewBinding implements Unbinder {

    private OpenQuestionFragment target;
    private View rlEditView;
    /**
     * The clicked views are kept so that unbind can remove their listeners.
     */
    private View tvCommitView;

    @UiThread
    public OpenQuestionFragment_ViewBinding(final OpenQuestionFragment target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the expected type, and the message names the
        // field in the error raised otherwise.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'mNoDataView'", NoDataView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        View view;
        // The same view becomes the mTvCommit field and the click source.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        tvCommitView = view;
        // The debouncing listener drops a tap that comes right after another, so a fast double tap
        // on commit calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_edit, "field 'mRlEdit' and method 'onViewClicked'");
        target.mRlEdit = Utils.castView(view, R.id.rl_edit, "field 'mRlEdit'", RelativeLayout.class);
        rlEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OpenQuestionFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
        target.refreshLayout = null;
        target.mNoDataView = null;
        target.mEtContent = null;
        target.mTvCommit = null;
        target.mRlEdit = null;
        target.mRlRefresh = null;

        // Removing the listeners stops the views from holding the fragment through their click
        // callbacks.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        rlEditView.setOnClickListener(null);
        rlEditView = null;

    }

}
