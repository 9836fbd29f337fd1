/*
 * Binds the sixteen views of a RecommendViewHolderNew from its row view and releases them. The
 * constructor looks each id up in the source view and assigns it to the matching field. unbind
 * drops the target and sets those same sixteen fields to null, so a holder can be unbound only
 * once.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new.adapter;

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

public class RecommendViewHolderNew_ViewBinding implements Unbinder {

    private RecommendViewHolderNew target;

    /**
     * Runs on the UI thread. Each findRequiredViewAsType call throws when its id is missing from
     * the inflated layout or the view has another type, so a layout lacking any of these ids fails
     * at bind time rather than later in bindData.
     */
    @UiThread
    public RecommendViewHolderNew_ViewBinding(RecommendViewHolderNew target, View source) {
        this.target = target;

        target.tvOrgCallNum =  Utils.findRequiredViewAsType(source, R.id.tv_org_call_num, "field 'tvOrgCallNum'", TextView.class);
        target.tvNormalCallNum =  Utils.findRequiredViewAsType(source, R.id.tv_nomal_call_num, "field 'tvNormalCallNum'", TextView.class);
        target.llOrgCall =  Utils.findRequiredViewAsType(source, R.id.ll_org_call, "field 'llOrgCall'", LinearLayout.class);
        target.llNormalCall =  Utils.findRequiredViewAsType(source, R.id.ll_nomal_call, "field 'llNormalCall'", LinearLayout.class);
        target.tvName =  Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvOtype =  Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'tvOtype'", TextView.class);
        target.tvAddress =  Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPhone =  Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.imgOrg =  Utils.findRequiredViewAsType(source, R.id.img_org, "field 'imgOrg'", ImageView.class);
        target.body =  Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
        target.tvDistance =  Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        // The img_flag view goes into imgLevel, the field that bindData fills with the level
        // image.
        target.imgLevel =  Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgLevel'", ImageView.class);
        target.imgRec =  Utils.findRequiredViewAsType(source, R.id.img_rec, "field 'imgRec'", ImageView.class);
        target.imgTestOrg =  Utils.findRequiredViewAsType(source, R.id.img_test, "field 'imgTestOrg'", ImageView.class);
        target.tvFollowType =  Utils.findRequiredViewAsType(source, R.id.tv_follow_up_type, "field 'tvFollowType'", TextView.class);
        target.imgV =  Utils.findRequiredViewAsType(source, R.id.img_v, "field 'imgV'", ImageView.class);

    }

    /**
     * Clearing this.target before the fields means a repeated call hits the null check and throws
     * IllegalStateException instead of running twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        RecommendViewHolderNew target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this point, any bindData on the same holder would dereference null views, so
        // unbind belongs after the holder's last use.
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
