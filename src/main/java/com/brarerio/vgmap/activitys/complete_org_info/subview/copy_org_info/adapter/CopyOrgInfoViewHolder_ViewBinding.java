/*
 * Binds the nine item views of CopyOrgInfoViewHolder by id inside the item view passed as source,
 * and unbind nulls them again. No listeners are set here, because clicks are wired in bindData.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.copy_org_info.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class CopyOrgInfoViewHolder_ViewBinding implements Unbinder {
    private CopyOrgInfoViewHolder target;

    @UiThread
    public CopyOrgInfoViewHolder_ViewBinding(CopyOrgInfoViewHolder target, View source) {
        this.target = target;

        target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
        target.imgNewLable = Utils.findRequiredViewAsType(source, R.id.img_new_lable, "field 'imgNewLable'", ImageView.class);
        target.imgOrg = Utils.findRequiredViewAsType(source, R.id.img_org, "field 'imgOrg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The img_flag view is stored in imgLevel, which bindData fills with the level icon.
        target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgLevel'", ImageView.class);
        target.tvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'tvOtype'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.imgIdenty = Utils.findRequiredViewAsType(source, R.id.img_identing, "field 'imgIdenty'", ImageView.class);
        target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CopyOrgInfoViewHolder target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the holder's view fields are null, so bindData cannot run on this holder
        // again.
        target.body = null;
        target.imgNewLable = null;
        target.imgOrg = null;
        target.tvName = null;
        target.imgLevel = null;
        target.tvOtype = null;
        target.tvAddress = null;
        target.imgIdenty = null;
        target.imgCheck = null;
    }
}
