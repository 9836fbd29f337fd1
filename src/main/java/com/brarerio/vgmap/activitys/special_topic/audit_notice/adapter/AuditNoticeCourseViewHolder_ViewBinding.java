/*
 * Connects AuditNoticeCourseViewHolder's annotated fields to views in its inflated row and
 * releases them again. The constructor finds each view by id under the source view and resolves
 * the two status colors through the source's context. unbind clears the view fields and the stored
 * target, and may run only once per binding.
 */
package com.brarerio.vgmap.activitys.special_topic.audit_notice.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class AuditNoticeCourseViewHolder_ViewBinding implements Unbinder {
    private AuditNoticeCourseViewHolder target;

    /**
     * The findRequired lookups throw when an id is absent from the row layout, so each id used
     * here must exist in item_audit_notice_course. viewTitleRedDot is kept as a plain View; the
     * others are cast to their declared widget types.
     */
    @UiThread
    public AuditNoticeCourseViewHolder_ViewBinding(AuditNoticeCourseViewHolder target,
            View source) {
        this.target = target;

        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.viewTitleRedDot = Utils.findRequiredView(source, R.id.view_title_red_dot, "field 'viewTitleRedDot'");
        target.tvUname = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'tvUname'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
        target.tvAuditContent = Utils.findRequiredViewAsType(source, R.id.tv_audit_content, "field 'tvAuditContent'", TextView.class);
        target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
        target.imgVideoPlay = Utils.findRequiredViewAsType(source, R.id.img_video_play, "field 'imgVideoPlay'", ImageView.class);
        target.rlImgOne = Utils.findRequiredViewAsType(source, R.id.rl_img_one, "field 'rlImgOne'", RelativeLayout.class);
        target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
        target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
        target.tvMoreImgNumber = Utils.findRequiredViewAsType(source, R.id.tv_more_img_number, "field 'tvMoreImgNumber'", TextView.class);
        target.rlImgThree = Utils.findRequiredViewAsType(source, R.id.rl_img_three, "field 'rlImgThree'", RelativeLayout.class);
        target.llImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImgs'", LinearLayout.class);

        // ContextCompat.getColor turns each color resource into a plain int, so unbind has no
        // color fields to clear.
        Context context = source.getContext();
        target.successStatusColor = ContextCompat.getColor(context, R.color.success_paid);
        target.failStatusColor = ContextCompat.getColor(context, R.color.red_like_num);
    }

    /**
     * Nulling the target first makes a second call throw IllegalStateException instead of clearing
     * twice. An override must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        AuditNoticeCourseViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUpdateTime = null;
        target.tvTitle = null;
        target.viewTitleRedDot = null;
        target.tvUname = null;
        target.tvCreateTime = null;
        target.tvAuditStatus = null;
        target.tvAuditContent = null;
        target.imgOne = null;
        target.imgVideoPlay = null;
        target.rlImgOne = null;
        target.imgTwo = null;
        target.imgThree = null;
        target.tvMoreImgNumber = null;
        target.rlImgThree = null;
        target.llImgs = null;

    }
}
