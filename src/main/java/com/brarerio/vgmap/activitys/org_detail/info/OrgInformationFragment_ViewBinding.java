/*
 * Binds OrgInformationFragment's annotated views with Butter Knife. The constructor first lets the
 * base binding run, then finds each view by id in the inflated layout, casts it and stores it in
 * the fragment's field. It also wires the two clickable views to onViewClicked. unbind reverses
 * all of this and calls the base unbind last.
 */
package com.brarerio.vgmap.activitys.org_detail.info;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class OrgInformationFragment_ViewBinding extends BaseListFragment_ViewBinding {
    /**
     * Held until unbind. A null value marks the bindings as already cleared.
     */
    private OrgInformationFragment target;

    /**
     * view2131299181 and view2131296967 keep the tv_goto_learn and img_goto_download views so that
     * unbind can detach their listeners after the fragment's fields are nulled.
     */
    private View view2131299181;
    private View view2131296967;

    @UiThread
    public OrgInformationFragment_ViewBinding(final OrgInformationFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the id is missing from the layout or has another type. The quoted text names
        // the field in that error.
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_goto_learn, "field 'tvGotoLearn' and method 'onViewClicked'");
        target.tvGotoLearn = Utils.castView(view, R.id.tv_goto_learn, "field 'tvGotoLearn'", TextView.class);
        view2131299181 = view;
        // The debouncing listener ignores rapid repeat clicks before forwarding the view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imgMyorgNodata = Utils.findRequiredViewAsType(source, R.id.img_myorg_nodata, "field 'imgMyorgNodata'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_goto_download, "field 'imgGotoDownload' and method 'onViewClicked'");
        target.imgGotoDownload = Utils.castView(view, R.id.img_goto_download, "field 'imgGotoDownload'", ImageView.class);
        view2131296967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.relMyorgNodata = Utils.findRequiredViewAsType(source, R.id.rel_myorg_nodata, "field 'relMyorgNodata'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrgInformationFragment target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgNoData = null;
        target.tvNoData = null;
        target.llNoData = null;
        target.pb = null;
        target.rlRefresh = null;
        target.tvGotoLearn = null;
        target.imgMyorgNodata = null;
        target.imgGotoDownload = null;
        target.relMyorgNodata = null;

        // Detaching the listeners stops the views from calling back into the fragment after
        // unbind.
        view2131299181.setOnClickListener(null);
        view2131299181 = null;
        view2131296967.setOnClickListener(null);
        view2131296967 = null;

        // The base unbind runs last, releasing the views bound by BaseListFragment_ViewBinding.
        super.unbind();
    }
}
