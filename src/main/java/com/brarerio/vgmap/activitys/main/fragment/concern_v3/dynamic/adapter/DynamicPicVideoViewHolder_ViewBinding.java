/*
 * Connects the 24 @BindView fields of DynamicPicVideoViewHolder to views found under the given
 * source view, and clears them again in unbind(). Each lookup throws an exception naming the field
 * if the id is missing or the view has the wrong type, so a layout that lacks one of these ids
 * cannot produce a holder. unbind() nulls the same fields and may be called only once; a second
 * call throws.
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

public class DynamicPicVideoViewHolder_ViewBinding implements Unbinder {
    private DynamicPicVideoViewHolder target;

    /**
     * Each field's id and type must match the layout. The string argument only names the field in
     * the error message.
     */
    @UiThread
    public DynamicPicVideoViewHolder_ViewBinding(DynamicPicVideoViewHolder target, View source) {
        this.target = target;

        target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
        target.mImgAddv = Utils.findRequiredViewAsType(source, R.id.img_addv, "field 'mImgAddv'", ImageView.class);
        target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvDis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'mTvDis'", TextView.class);
        target.mRlOrgMessage = Utils.findRequiredViewAsType(source, R.id.rl_org_message, "field 'mRlOrgMessage'", RelativeLayout.class);
        target.mImgShield = Utils.findRequiredViewAsType(source, R.id.img_shield, "field 'mImgShield'", ImageView.class);
        target.mImgChat = Utils.findRequiredViewAsType(source, R.id.img_chat, "field 'mImgChat'", ImageView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // The holder casts this view's layout params to RelativeLayout.LayoutParams, so its parent
        // in the layout must be a RelativeLayout.
        target.mImgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'mImgContent'", ImageView.class);
        target.mImgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'mImgPlay'", ImageView.class);
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
        target.mImgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'mImgZan'", ImageView.class);
        target.mTvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'mTvZanNum'", TextView.class);
        target.mLlZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'mLlZan'", LinearLayout.class);
        target.mImgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'mImgComment'", ImageView.class);
        target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
        target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
        // A plain lookup is enough here because the field is typed View, so there is no cast to
        // check.
        target.mViewHeadGray = Utils.findRequiredView(source, R.id.view_head_gray, "field 'mViewHeadGray'");
        target.mRelTophead = Utils.findRequiredViewAsType(source, R.id.rel_tophead, "field 'mRelTophead'", RelativeLayout.class);
        // Bound as a RelativeLayout, but the holder casts its layout params to
        // LinearLayout.LayoutParams, so its parent in the layout must be a LinearLayout.
        target.mRelImageBig = Utils.findRequiredViewAsType(source, R.id.rel_image_big, "field 'mRelImageBig'", RelativeLayout.class);
        target.mTvAllContent = Utils.findRequiredViewAsType(source, R.id.tv_allContent, "field 'mTvAllContent'", TextView.class);
        target.imgFrom = Utils.findRequiredViewAsType(source, R.id.img_from, "field 'imgFrom'", ImageView.class);
        target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_seeMore, "field 'tvSeeMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicPicVideoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later call fail at the check above instead
        // of touching the holder again.
        this.target = null;

        // Nulling the fields releases the holder's references to the item views, so any later
        // bindData on this holder would hit null views.
        target.mImgLogo = null;
        target.mImgAddv = null;
        target.mTvOrgName = null;
        target.mTvTime = null;
        target.mTvDis = null;
        target.mRlOrgMessage = null;
        target.mImgShield = null;
        target.mImgChat = null;
        target.mTvContent = null;
        target.mImgContent = null;
        target.mImgPlay = null;
        target.mTv1 = null;
        target.mImgZan = null;
        target.mTvZanNum = null;
        target.mLlZan = null;
        target.mImgComment = null;
        target.mTvCommentNum = null;
        target.mLlComment = null;
        target.mViewHeadGray = null;
        target.mRelTophead = null;
        target.mRelImageBig = null;
        target.mTvAllContent = null;
        target.imgFrom = null;
        target.tvSeeMore = null;
    }
}
