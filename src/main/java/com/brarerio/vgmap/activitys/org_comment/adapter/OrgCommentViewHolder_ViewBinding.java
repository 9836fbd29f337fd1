/*
 * Looks up the twelve row views by resource id and assigns each to the matching field of
 * OrgCommentViewHolder. findRequiredViewAsType throws if a view is missing or has the wrong type,
 * and the quoted field description is put into that error. Some ids differ from their field names:
 * tv_org_call_num goes to tvOrgEnsuer and img_new_lable goes to imgTestOrg, so a search by one
 * name will not find the other. unbind nulls all twelve fields and clears target, so a second call
 * throws IllegalStateException. Unlike the fragment binding, it implements Unbinder directly and
 * has no base binding to delegate to.
 */
package com.brarerio.vgmap.activitys.org_comment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class OrgCommentViewHolder_ViewBinding implements Unbinder {
    private OrgCommentViewHolder target;

    @UiThread
    public OrgCommentViewHolder_ViewBinding(OrgCommentViewHolder target, View source) {
        this.target = target;
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
        target.imgOrg = Utils.findRequiredViewAsType(source, R.id.img_org, "field 'imgOrg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.imgFlag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgFlag'", ImageView.class);
        target.tvOrgEnsuer = Utils.findRequiredViewAsType(source, R.id.tv_org_call_num, "field 'tvOrgEnsuer'", TextView.class);
        target.llOrgCall = Utils.findRequiredViewAsType(source, R.id.ll_org_call, "field 'llOrgCall'", LinearLayout.class);
        target.llNomalCall = Utils.findRequiredViewAsType(source, R.id.ll_nomal_call, "field 'llNomalCall'", LinearLayout.class);
        target.tvNomalCallNum = Utils.findRequiredViewAsType(source, R.id.tv_nomal_call_num, "field 'tvNomalCallNum'", TextView.class);
        target.tvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'tvOtype'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // imgTestOrg is bound last; no lookup here depends on another, so their order does not
        // matter.
        target.imgTestOrg = Utils.findRequiredViewAsType(source, R.id.img_new_lable, "field 'imgTestOrg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgCommentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated unbind fail at the check above.
        this.target = null;

        target.tvNumber = null;
        target.tvNotify = null;
        target.imgOrg = null;
        target.tvName = null;
        target.imgFlag = null;
        target.tvOrgEnsuer = null;
        target.llOrgCall = null;
        target.llNomalCall = null;
        target.tvNomalCallNum = null;
        target.tvOtype = null;
        target.tvAddress = null;
        target.imgTestOrg = null;
    }
}
