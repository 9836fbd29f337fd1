/*
 * Connects OrgMessagePraiseViewHolder's nine @BindView fields to views in one inflated row and
 * clears them again. The constructor looks up each id under source and assigns the view, and
 * unbind nulls the same nine fields.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_zan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrgMessagePraiseViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; it is null afterwards.
     */
    private OrgMessagePraiseViewHolder target;

    @UiThread
    public OrgMessagePraiseViewHolder_ViewBinding(OrgMessagePraiseViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when its id is absent or, for the AsType calls, when the view is not
        // of the requested class. The org row layout must therefore supply all nine ids, and
        // ll_org_name must be a LinearLayout.
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
        target.viewRed = Utils.findRequiredView(source, R.id.view_red, "field 'viewRed'");
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llOrgName = Utils.findRequiredViewAsType(source, R.id.ll_org_name, "field 'llOrgName'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgMessagePraiseViewHolder target = this.target;
        // A repeated unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before the fields means the binding no longer references the
        // holder.
        this.target = null;

        target.tvOrgName = null;
        target.imgUserLogo = null;
        target.viewRed = null;
        target.imgRight = null;
        target.tvRight = null;
        target.tvName = null;
        target.tvType = null;
        target.tvTime = null;
        target.llOrgName = null;
    }
}
