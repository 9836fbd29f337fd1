/*
 * Connects OrgFansListFragment's ten view fields to views in the inflated layout by id, and clears
 * them again on unbind. The constructor fills the fields. unbind releases the target and nulls
 * each field, and it works only once.
 */
package com.brarerio.vgmap.activitys.institutional_fans.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class OrgFansListFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set to null by unbind, which marks the binding as cleared.
     */
    private OrgFansListFragment target;

    @UiThread
    public OrgFansListFragment_ViewBinding(OrgFansListFragment target, View source) {
        // Each lookup finds a view by id in source and casts it to the field's type. The quoted
        // field name appears in the error if the layout lacks that id.
        this.target = target;

        target.tvAttentionTitle = Utils.findRequiredViewAsType(source, R.id.tv_attention_title, "field 'tvAttentionTitle'", TextView.class);
        // viewLine is declared as a plain View, so no cast type is passed.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.relTopTex = Utils.findRequiredViewAsType(source, R.id.rel_top_tex, "field 'relTopTex'", RelativeLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields are, so calling unbind a second time throws
        // instead of clearing twice.
        OrgFansListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the fragment checks srl against null before it touches the
        // list.
        target.tvAttentionTitle = null;
        target.viewLine = null;
        target.relTopTex = null;
        target.recyclerview = null;
        target.srl = null;
        target.imgNoData = null;
        target.tvNoData = null;
        target.llNoData = null;
        target.pb = null;
        target.rlRefresh = null;
    }
}
