/*
 * Connects the fragment's annotated fields and click handler to the inflated layout, and undoes
 * those links on unbind. The constructor runs the base binding first. It then looks up each
 * required view by id, casts it to the field's type, and sends clicks on the confirm button to
 * onViewClick through a debouncing listener. unbind clears the same fields and the listener, then
 * calls the base unbind.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.copy_org_info.copy_org;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class CopyOrgInfoFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private CopyOrgInfoFragment target;

    /**
     * Kept only so unbind can remove the click listener that was set on it.
     */
    private View copyOrgSureView;

    @UiThread
    public CopyOrgInfoFragment_ViewBinding(final CopyOrgInfoFragment fragment, View view) {
        super(fragment,view);
        target = fragment;
        fragment.rlRefresh = Utils.findRequiredViewAsType(view, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
        fragment.tvOrgSum = Utils.findRequiredViewAsType(view, R.id.tv_org_sum, "field 'tvOrgSum'", TextView.class);

        fragment.srl = Utils.findRequiredViewAsType(view, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        // Looked up as a plain View first because it serves both the field and the click binding;
        // the description names both in the error raised when the id is missing.
        View view1 = Utils.findRequiredView(view, R.id.tv_copy_org_sure, "field 'tvCopyOrgSure' and method 'onViewClick'");
        fragment.tvCopyOrgSure = Utils.castView(view1, R.id.tv_copy_org_sure, "field 'tvCopyOrgSure'", TextView.class);
        copyOrgSureView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClick(p0);
            }
        });
        fragment.llNoData=Utils.findRequiredViewAsType(view, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CopyOrgInfoFragment target = this.target;
        // A second unbind fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRefresh = null;
        target.tvOrgSum = null;

        target.srl = null;
        target.tvCopyOrgSure = null;
        target.llNoData=null;
        copyOrgSureView.setOnClickListener(null);
        copyOrgSureView = null;

        super.unbind();
    }
}
