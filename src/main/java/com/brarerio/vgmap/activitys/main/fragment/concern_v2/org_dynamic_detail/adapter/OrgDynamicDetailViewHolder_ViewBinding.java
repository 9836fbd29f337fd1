/*
 * Connects OrgDynamicDetailViewHolder's @BindView fields to the views of one row. The constructor
 * resolves all seventeen ids in the source view and stores them on the holder, and unbind sets
 * them back to null. The holder's constructor uses tvSpread, tvAllComment and banner right after
 * super returns, so this binding must have run by then.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.org_dynamic_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;
import com.brarerio.vgmap.R;

public class OrgDynamicDetailViewHolder_ViewBinding implements Unbinder{

    private OrgDynamicDetailViewHolder target;

    @UiThread
    public OrgDynamicDetailViewHolder_ViewBinding(OrgDynamicDetailViewHolder target,
            View source) {
        this.target = target;
        // Each AsType lookup throws if the id is missing from the source view or the view is not
        // of the given class; banner must be an MZBannerView for the holder's indicator and pager
        // calls.
        target.banner = Utils.findRequiredViewAsType(source,R.id.banner,"field 'banner'", MZBannerView.class);
        target.imgZan = Utils.findRequiredViewAsType(source,R.id.img_zan,"field 'imgZan'", ImageView.class);
        target.imgComment = Utils.findRequiredViewAsType(source,R.id.img_comment,"field 'imgComment'", ImageView.class);
        target.imgShare = Utils.findRequiredViewAsType(source,R.id.img_share,"field 'imgShare'", ImageView.class);
        target.imgCollection = Utils.findRequiredViewAsType(source,R.id.img_collection,"field 'imgCollection'", ImageView.class);
        target.tvZanNum = Utils.findRequiredViewAsType(source,R.id.tv_zan_num,"field 'tvZanNum'", TextView.class);
        target.tvPicNum = Utils.findRequiredViewAsType(source,R.id.tv_pic_num,"field 'tvPicNum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source,R.id.tv_time,"field 'tvTime'", TextView.class);
        target.mImgMoreOperate = Utils.findRequiredViewAsType(source,R.id.img_more_operate,"field 'mImgMoreOperate'",ImageView.class);
        target.mLlView = Utils.findRequiredViewAsType(source,R.id.ll_view,"field 'mLlView'",RelativeLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source,R.id.rl_content,"field 'rlContent'",RelativeLayout.class);
        target.tvSpread = Utils.findRequiredViewAsType(source,R.id.tv_spread,"field 'tvSpread'",TextView.class);
        target.tvOrgContent = Utils.findRequiredViewAsType(source,R.id.tv_org_content,"field 'tvOrgContent'",TextView.class);
        target.tvAllComment = Utils.findRequiredViewAsType(source,R.id.tv_all_comment,"field 'tvAllComment'",TextView.class);
        target.ltComment = Utils.findRequiredViewAsType(source,R.id.lt_comment,"field 'ltComment'",LinearLayout.class);
        // The two dividers are bound as plain Views, since the holder only toggles their
        // visibility.
        target.whiteLine = Utils.findRequiredView(source,R.id.white_line,"field 'whiteLine'");
        target.grayLine = Utils.findRequiredView(source,R.id.gray_line,"field 'grayLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field first makes a repeated unbind throw
        // rather than clear the holder again.
        OrgDynamicDetailViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.banner = null;
            target.imgZan = null;
            target.imgComment = null;
            target.imgShare = null;
            target.imgCollection = null;
            target.tvZanNum = null;
            target.tvPicNum = null;
            target.tvTime = null;
            target.mImgMoreOperate = null;
            target.mLlView = null;
            target.rlContent = null;
            target.tvSpread = null;
            target.tvOrgContent = null;
            target.tvAllComment = null;
            target.ltComment = null;
            target.whiteLine = null;
            target.grayLine = null;
        }
    }
}
