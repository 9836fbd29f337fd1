/*
 * Looks up all fourteen views of OrgAssembleViewHolder in the row view by resource id and stores
 * them in the holder's fields. unbind sets them back to null. Thirteen lookups use
 * findRequiredViewAsType, which checks both that the view is present and its type. view_bottom is
 * fetched with findRequiredView, which checks only that it is present, because the field is a
 * plain View. A missing id fails at bind time and names the field in the message. The layout
 * therefore has to carry every id, even those that bindData never writes.
 */
package com.brarerio.vgmap.activitys.org_detail.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class OrgAssembleViewHolder_ViewBinding implements Unbinder {
    private OrgAssembleViewHolder target;

    /**
     * Must run on the UI thread, before the first bindData, since bindData writes to mTvOname,
     * mTvName and mTvTitle without checks.
     */
    @UiThread
    public OrgAssembleViewHolder_ViewBinding(OrgAssembleViewHolder target, View source) {
        this.target = target;

        target.mImgAssemble = Utils.findRequiredViewAsType(source, R.id.img_assemble, "field 'mImgAssemble'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mRelToptitle = Utils.findRequiredViewAsType(source, R.id.rel_toptitle, "field 'mRelToptitle'", RelativeLayout.class);
        target.mImgJiage = Utils.findRequiredViewAsType(source, R.id.img_jiage, "field 'mImgJiage'", ImageView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvPricebefore = Utils.findRequiredViewAsType(source, R.id.tv_pricebefore, "field 'mTvPricebefore'", TextView.class);
        target.mTvGroupcount = Utils.findRequiredViewAsType(source, R.id.tv_groupcount, "field 'mTvGroupcount'", TextView.class);
        target.mTvGotoAssemble = Utils.findRequiredViewAsType(source, R.id.tv_gotoAssemble, "field 'mTvGotoAssemble'", TextView.class);
        target.mTvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'mTvOname'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
        target.mImgShieldOrg = Utils.findRequiredViewAsType(source, R.id.img_shield_org, "field 'mImgShieldOrg'", ImageView.class);
        // No type argument is needed, because the field is declared as View and any view found
        // satisfies it.
        target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgAssembleViewHolder target = this.target;
        // unbind may be called only once. target is cleared before the fields, so a repeat call
        // throws instead of touching a holder that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, so the holder keeps no references to views of the released
        // row.
        target.mImgAssemble = null;
        target.mTvTitle = null;
        target.mTvType = null;
        target.mRelToptitle = null;
        target.mImgJiage = null;
        target.mTvPrice = null;
        target.mTvPricebefore = null;
        target.mTvGroupcount = null;
        target.mTvGotoAssemble = null;
        target.mTvOname = null;
        target.mTvName = null;
        target.mTvCreateTime = null;
        target.mImgShieldOrg = null;
        target.mViewBottom = null;
    }
}
