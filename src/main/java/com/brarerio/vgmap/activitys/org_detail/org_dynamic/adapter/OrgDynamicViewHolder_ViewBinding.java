/*
 * Connects an OrgDynamicViewHolder to the views inside one item layout and later releases them.
 * The constructor looks up each child of the given source view by id, casts it to the field's
 * declared type and assigns it straight into the holder's fields. unbind then nulls those same
 * fields. The constructor must run before the holder reads any view field. unbind may run only
 * once per binding, because a second call finds the stored target already cleared and throws.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic.adapter;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class OrgDynamicViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. The constructor sets it and unbind sets it back to null, which is
     * how a repeated unbind is detected.
     */
    private OrgDynamicViewHolder target;

    @UiThread
    public OrgDynamicViewHolder_ViewBinding(OrgDynamicViewHolder target, View source) {
        this.target = target;

        // Every lookup is required. If the id is missing under source or the view has another
        // type, Utils throws, and the quoted text names the field in the message. The layout ids
        // and these fields must therefore stay in step.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
        target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
        target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
        target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.mImgMoreOperate = Utils.findRequiredViewAsType(source, R.id.img_more_operate, "field 'mImgMoreOperate'", ImageView.class);
        target.mLlView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'mLlView'", RelativeLayout.class);
        target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
        target.tvAllComment = Utils.findRequiredViewAsType(source, R.id.tv_all_comment, "field 'tvAllComment'", TextView.class);
        target.ltComment = Utils.findRequiredViewAsType(source, R.id.lt_comment, "field 'ltComment'", LinearLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.tvSpread = Utils.findRequiredViewAsType(source, R.id.tv_spread, "field 'tvSpread'", TextView.class);
        target.tvOrgContent = Utils.findRequiredViewAsType(source, R.id.tv_org_content, "field 'tvOrgContent'", TextView.class);
        target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.ltChat = Utils.findRequiredViewAsType(source, R.id.lt_chat, "field 'ltChat'", LinearLayout.class);
        // The two divider lines are kept as plain View, so no cast is made for them.
        target.whiteLine = Utils.findRequiredView(source, R.id.white_line, "field 'whiteLine'");
        target.grayLine = Utils.findRequiredView(source, R.id.gray_line, "field 'grayLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgDynamicViewHolder target = this.target;
        // The target is copied to a local and the field is cleared before the views are nulled, so
        // a second call hits this check and fails instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound view makes the holder drop its references to the item layout. Any
        // later use of these fields must expect null.
        target.banner = null;
        target.imgZan = null;
        target.imgComment = null;
        target.imgShare = null;
        target.tvPicNum = null;
        target.tvTime = null;
        target.mImgMoreOperate = null;
        target.mLlView = null;
        target.tvZanNum = null;
        target.tvAllComment = null;
        target.ltComment = null;
        target.rlContent = null;
        target.tvSpread = null;
        target.tvOrgContent = null;
        target.imgCollection = null;
        target.imgHead = null;
        target.tvName = null;
        target.tvFrom = null;
        target.ltChat = null;
        target.whiteLine = null;
        target.grayLine = null;
    }
}
