/*
 * Binds ChangeOrgFilterView's four view fields and two colors from a source view, and sends taps
 * on the two sort toggles to onViewClicked through debouncing listeners. unbind may run only once:
 * it nulls the view fields and detaches both listeners, leaving the color ints as they are.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.widgets;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ChangeOrgFilterView_ViewBinding implements Unbinder {
    private ChangeOrgFilterView target;
    private View tvLastUpdateClickable;
    private View tvPerfectedClickable;

    @UiThread
    public ChangeOrgFilterView_ViewBinding(ChangeOrgFilterView target) {
        // This form treats the view itself as the source; ChangeOrgFilterView instead binds
        // against its inflated child.
        this(target, target);
    }

    @UiThread
    public ChangeOrgFilterView_ViewBinding(final ChangeOrgFilterView target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // A missing tv_last_update id throws IllegalStateException with this message; the view
        // becomes both a field and a click source.
        View v1 = Utils.findRequiredView(source, R.id.tv_last_update, "field 'mTvLastUpdate' and method 'onViewClicked'");
        target.mTvLastUpdate = Utils.castView(v1, R.id.tv_last_update, "field 'mTvLastUpdate'", TextView.class);
        tvLastUpdateClickable = v1;
        v1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View v2 = Utils.findRequiredView(source, R.id.tv_perfected, "field 'mTvPerfected' and method 'onViewClicked'");
        target.mTvPerfected = Utils.castView(v2, R.id.tv_perfected, "field 'mTvPerfected'", TextView.class);
        tvPerfectedClickable = v2;
        v2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");

        // Colors are resolved once, through ContextCompat, from the source's context.
        Context context = source.getContext();
        target.yellowColor = ContextCompat.getColor(context, R.color.color_002);
        target.blackColor = ContextCompat.getColor(context, R.color.color_100);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeOrgFilterView target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvLastUpdate = null;
        target.mTvPerfected = null;
        target.mViewLine = null;

        // Detaching the listeners stops them from holding onto the filter view after unbind.
        tvLastUpdateClickable.setOnClickListener(null);
        tvLastUpdateClickable = null;
        tvPerfectedClickable.setOnClickListener(null);
        tvPerfectedClickable = null;
    }
}
