/*
 * Connects a NearbyOrgViewHolder to its row views. The constructor finds each view by id in
 * source, checks its type and stores it in the matching holder field, and unbind later clears
 * those fields. The description string passed with each lookup names the field in the error raised
 * when a view is absent or of the wrong class.
 */
package com.brarerio.vgmap.activitys.nearby_org.adapter;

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

public class NearbyOrgViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields were filled. unbind sets it to null so that a second unbind can be
     * detected.
     */
    private NearbyOrgViewHolder target;

    /**
     * Must run on the main thread, with source holding the inflated row layout.
     */
    @UiThread
    public NearbyOrgViewHolder_ViewBinding(NearbyOrgViewHolder target, View source) {
        this.target = target;

        target.tvOrgCallNum = Utils.findRequiredViewAsType(source, R.id.tv_org_call_num, "field 'tvOrgCallNum'", TextView.class);
        target.tvNormalCallNum = Utils.findRequiredViewAsType(source, R.id.tv_nomal_call_num, "field 'tvNormalCallNum'", TextView.class);
        target.llOrgCall = Utils.findRequiredViewAsType(source, R.id.ll_org_call, "field 'llOrgCall'", LinearLayout.class);
        target.llNormalCall = Utils.findRequiredViewAsType(source, R.id.ll_nomal_call, "field 'llNormalCall'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'tvOtype'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.imgOrg = Utils.findRequiredViewAsType(source, R.id.img_org, "field 'imgOrg'", ImageView.class);
        target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        // img_flag feeds the imgLevel field, so the level image set in bindData lands on that
        // view.
        target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgLevel'", ImageView.class);
        target.imgRec = Utils.findRequiredViewAsType(source, R.id.img_rec, "field 'imgRec'", ImageView.class);
        target.imgTestOrg = Utils.findRequiredViewAsType(source, R.id.img_test, "field 'imgTestOrg'", ImageView.class);
        target.tvFollowType = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_type, "field 'tvFollowType'", TextView.class);
        target.imgV = Utils.findRequiredViewAsType(source, R.id.img_v, "field 'imgV'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearbyOrgViewHolder target = this.target;
        // Because target is cleared before the fields, a repeated call throws here instead of
        // touching a holder twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the views so they can be released
        // with the layout.
        target.tvOrgCallNum = null;
        target.tvNormalCallNum = null;
        target.llOrgCall = null;
        target.llNormalCall = null;
        target.tvName = null;
        target.tvOtype = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.imgOrg = null;
        target.body = null;
        target.tvDistance = null;
        target.imgLevel = null;
        target.imgRec = null;
        target.imgTestOrg = null;
        target.tvFollowType = null;
        target.imgV = null;
    }
}
