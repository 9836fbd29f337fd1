/*
 * Connects the fragment's seven view fields to views found in its inflated layout and clears them
 * again on unbind. The constructor looks up each view by id and type and assigns it to the target.
 * unbind drops the target reference and nulls each field, and it may run only once per binding.
 */
package com.brarerio.vgmap.activitys.company.service_ship.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class CompanyServiceFragment_ViewBinding implements Unbinder {
    private CompanyServiceFragment target;

    @UiThread
    public CompanyServiceFragment_ViewBinding(CompanyServiceFragment target, View source) {
        this.target = target;

        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
        target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
        target.mImgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'mImgNoData'", ImageView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
        target.mTvServiceSum = Utils.findRequiredViewAsType(source, R.id.tv_service_sum, "field 'mTvServiceSum'", TextView.class);
        target.mRvShip = Utils.findRequiredViewAsType(source, R.id.rv_ship, "field 'mRvShip'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyServiceFragment target = this.target;
        // A second unbind throws, because the target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so the binding no longer holds
        // the fragment.
        this.target = null;

        target.mPb = null;
        target.mRlRefresh = null;
        target.mImgNoData = null;
        target.mTvNoData = null;
        target.mLlNoData = null;
        target.mTvServiceSum = null;
        target.mRvShip = null;
    }
}
