/*
 * Connects the twelve annotated view fields of AttentionViewHolder to views in the inflated row
 * and clears them on unbind. The constructor needs the row's root view, because each lookup
 * searches under source by id. unbind can be called only once.
 */
package com.brarerio.vgmap.activitys.attention_org.adpter;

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

public class AttentionViewHolder_ViewBinding implements Unbinder {
    private AttentionViewHolder target;

    @UiThread
    public AttentionViewHolder_ViewBinding(AttentionViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the row layout has no view with that id or
        // the view has a different type, so the layout and the field types must stay in step.
        target.tvOrgCallNum = Utils.findRequiredViewAsType(source, R.id.tv_org_call_num, "field 'tvOrgCallNum'", TextView.class);
        target.tvNormalCallNum = Utils.findRequiredViewAsType(source, R.id.tv_nomal_call_num, "field 'tvNormalCallNum'", TextView.class);
        target.llOrgCall = Utils.findRequiredViewAsType(source, R.id.ll_org_call, "field 'llOrgCall'", LinearLayout.class);
        target.llNormalCall = Utils.findRequiredViewAsType(source, R.id.ll_nomal_call, "field 'llNormalCall'", LinearLayout.class);
        target.imgFlag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgFlag'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'tvOtype'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.imgOrg = Utils.findRequiredViewAsType(source, R.id.img_org, "field 'imgOrg'", ImageView.class);
        target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttentionViewHolder target = this.target;
        // Setting target to null first makes any later call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Views are released so the holder keeps no references to them after unbinding; unlike the
        // fragment's binding, there is no parent binding to call.
        target.tvOrgCallNum = null;
        target.tvNormalCallNum = null;
        target.llOrgCall = null;
        target.llNormalCall = null;
        target.imgFlag = null;
        target.tvName = null;
        target.tvOtype = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.imgOrg = null;
        target.body = null;
        target.tvDistance = null;
    }
}
