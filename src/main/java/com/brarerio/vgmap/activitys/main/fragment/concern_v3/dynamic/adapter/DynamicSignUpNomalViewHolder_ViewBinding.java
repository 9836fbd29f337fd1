/*
 * Connects each annotated view field of DynamicSignUpNomalViewHolder to its child of the item view
 * by id, and clears them again in unbind. The lookups run in a different order from the field
 * declarations. This is harmless because each assignment is independent. unbind may be called once
 * per binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class DynamicSignUpNomalViewHolder_ViewBinding implements Unbinder {
    private DynamicSignUpNomalViewHolder target;

    @UiThread
    public DynamicSignUpNomalViewHolder_ViewBinding(DynamicSignUpNomalViewHolder target, View source) {
        this.target = target;

        // Each typed lookup fails with an IllegalStateException naming the quoted field if the id
        // is absent or the view has another class. The layout must therefore contain all of these
        // ids.
        target.mTvEntryTitle = Utils.findRequiredViewAsType(source, R.id.tv_entry_title, "field 'mTvEntryTitle'", TextView.class);
        target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
        target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
        target.mLinOrgTea = Utils.findRequiredViewAsType(source, R.id.lin_org_tea, "field 'mLinOrgTea'", LinearLayout.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        target.mImgShieldOrg = Utils.findRequiredViewAsType(source, R.id.img_shield_org, "field 'mImgShieldOrg'", ImageView.class);
        target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
        target.mImgProcessing = Utils.findRequiredViewAsType(source, R.id.img_processing, "field 'mImgProcessing'", ImageView.class);
        target.mImgExpired = Utils.findRequiredViewAsType(source, R.id.img_expired, "field 'mImgExpired'", ImageView.class);
        target.mImgFull = Utils.findRequiredViewAsType(source, R.id.img_full, "field 'mImgFull'", ImageView.class);
        target.mTvEntryNum = Utils.findRequiredViewAsType(source, R.id.tv_entry_num, "field 'mTvEntryNum'", TextView.class);
        target.mTvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'mTvValidityPeriod'", TextView.class);
        target.mLlProcessing = Utils.findRequiredViewAsType(source, R.id.ll_processing, "field 'mLlProcessing'", LinearLayout.class);
        // mViewBottom and mViewHeadGray are plain View fields, so they use the untyped lookup,
        // which only checks that the view is present.
        target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
        target.mViewHeadGray = Utils.findRequiredView(source, R.id.view_head_gray, "field 'mViewHeadGray'");
        target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is copied to a local first, so its fields can be cleared after this.target is
        // set to null.
        DynamicSignUpNomalViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind call throw above instead of
        // clearing twice.
        this.target = null;

        // Nulling each field releases the holder's references to the views, so they can be
        // collected with the layout.
        target.mTvEntryTitle = null;
        target.mTvOrgName = null;
        target.mTvTeacherName = null;
        target.mLinOrgTea = null;
        target.mTvDistance = null;
        target.mImgShieldOrg = null;
        target.mLlTime = null;
        target.mImgProcessing = null;
        target.mImgExpired = null;
        target.mImgFull = null;
        target.mTvEntryNum = null;
        target.mTvValidityPeriod = null;
        target.mLlProcessing = null;
        target.mViewBottom = null;
        target.mViewHeadGray = null;
        target.mTvRecommend = null;
    }
}
