/*
 * Connects each annotated view field of DynamicSignUpBigPicViewHolder to the matching child of the
 * item view, and later clears those fields. The constructor does all lookups at once against
 * source. unbind reverses them and may be called only once per binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class DynamicSignUpBigPicViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind sets this to null, which also marks the binding as spent.
     */
    private DynamicSignUpBigPicViewHolder target;

    @UiThread
    public DynamicSignUpBigPicViewHolder_ViewBinding(DynamicSignUpBigPicViewHolder target, View source) {
        this.target = target;

        // mViewHeadGray is a plain View, so no class check is needed. The typed lookups below also
        // check the class. Each lookup fails with an IllegalStateException that names the quoted
        // field if the id is missing or has the wrong type.
        target.mViewHeadGray = Utils.findRequiredView(source, R.id.view_head_gray, "field 'mViewHeadGray'");
        target.mImgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'mImgBig'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mImgEntryStatus = Utils.findRequiredViewAsType(source, R.id.img_entry_status, "field 'mImgEntryStatus'", ImageView.class);
        target.mTvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'mTvSignCount'", TextView.class);
        target.mRelTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'mRelTop'", RelativeLayout.class);
        target.mTvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'mTvOname'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
        target.mImgShieldOrg = Utils.findRequiredViewAsType(source, R.id.img_shield_org, "field 'mImgShieldOrg'", ImageView.class);
        // Every id looked up here must exist in the item layout. Deleting a view from the layout
        // makes construction throw rather than leave the field null.
        target.mTvEntryNum = Utils.findRequiredViewAsType(source, R.id.tv_entry_num, "field 'mTvEntryNum'", TextView.class);
        target.mTvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'mTvValidityPeriod'", TextView.class);
        target.mRlProcessing = Utils.findRequiredViewAsType(source, R.id.rl_processing, "field 'mRlProcessing'", LinearLayout.class);
        target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is copied to a local before the check so its fields can still be cleared
        // after this.target is set to null.
        DynamicSignUpBigPicViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a second unbind call hits the exception above
        // instead of clearing again.
        this.target = null;

        // Nulling each field drops the holder's references to the views, so they can be garbage
        // collected with the layout.
        target.mViewHeadGray = null;
        target.mImgBig = null;
        target.mTvTitle = null;
        target.mImgEntryStatus = null;
        target.mTvSignCount = null;
        target.mRelTop = null;
        target.mTvOname = null;
        target.mTvName = null;
        target.mTvCreateTime = null;
        target.mImgShieldOrg = null;
        target.mTvEntryNum = null;
        target.mTvValidityPeriod = null;
        target.mRlProcessing = null;
        target.mTvRecommend = null;
    }
}
