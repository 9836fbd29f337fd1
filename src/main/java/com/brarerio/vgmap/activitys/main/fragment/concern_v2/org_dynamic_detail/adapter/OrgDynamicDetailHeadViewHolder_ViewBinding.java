/*
 * Connects OrgDynamicDetailHeadViewHolder's @BindView fields to views. The constructor looks each
 * id up in the source view and writes the result into the holder, and unbind clears those fields
 * again, so each binding supports exactly one unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.org_dynamic_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class OrgDynamicDetailHeadViewHolder_ViewBinding implements Unbinder{

    private OrgDynamicDetailHeadViewHolder target;

    @UiThread
    public OrgDynamicDetailHeadViewHolder_ViewBinding(OrgDynamicDetailHeadViewHolder target,
            View source) {
        this.target = target;
        // findRequiredView throws if the id is absent from the source view, with the quoted field
        // name in the message; the AsType calls below also throw when the view has a different
        // class.
        target.viewGray = Utils.findRequiredView(source,R.id.view_gray,"field 'viewGray'");
        target.imgLogo = Utils.findRequiredViewAsType(source,R.id.img_logo,"field 'imgLogo'", ImageView.class);
        target.tvOname = Utils.findRequiredViewAsType(source,R.id.tv_oname,"field 'tvOname'", TextView.class);
        target.tvOtype = Utils.findRequiredViewAsType(source,R.id.tv_otype,"field 'tvOtype'", TextView.class);
        target.tvLookOrgDetail = Utils.findRequiredViewAsType(source,R.id.tv_look_org_detail,"field 'tvLookOrgDetail'", TextView.class);
        target.rlHead = Utils.findRequiredViewAsType(source,R.id.rl_head,"field 'rlHead'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgDynamicDetailHeadViewHolder target = this.target;
        // target is nulled before the fields, so a second call finds null and throws instead of
        // clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.viewGray = null;
            target.imgLogo = null;
            target.tvOname = null;
            target.tvOtype = null;
            target.tvLookOrgDetail = null;
            target.rlHead = null;
        }
    }
}
