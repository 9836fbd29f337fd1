/*
 * Fills the message holder's view fields and colour fields from an inflated row, and clears the
 * view fields again on unbind. Views are looked up by id inside source, and the colours are
 * resolved once from source's context through ContextCompat, so they follow that context's
 * resources.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class InteractMessageViewHolder_ViewBinding implements Unbinder {
    private InteractMessageViewHolder target;

    @UiThread
    public InteractMessageViewHolder_ViewBinding(InteractMessageViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing from the
        // layout, and the typed lookups also fail when the view has another class; vReplyNew stays
        // a plain View.
        target.vReplyNew = Utils.findRequiredView(source, R.id.v_reply_new, "field 'vReplyNew'");
        target.imgReplyPic = Utils.findRequiredViewAsType(source, R.id.img_reply_pic, "field 'imgReplyPic'", ImageView.class);
        target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        target.tvOrgReply = Utils.findRequiredViewAsType(source, R.id.tv_org_reply, "field 'tvOrgReply'", TextView.class);
        target.tvMyComment = Utils.findRequiredViewAsType(source, R.id.tv_my_comment, "field 'tvMyComment'", TextView.class);
        target.tvOrgReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_org_reply_time, "field 'tvOrgReplyTime'", TextView.class);
        target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);

        Context context = source.getContext();
        target.textBlackColor = ContextCompat.getColor(context, R.color.color_100);
        target.textDarkBlueColor = ContextCompat.getColor(context, R.color.color_004);
    }

    @Override
    @CallSuper
    public void unbind() {
        InteractMessageViewHolder target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view references are cleared; the two colour ints keep their values.
        target.vReplyNew = null;
        target.imgReplyPic = null;
        target.rlImg = null;
        target.tvOrgName = null;
        target.tvOrgReply = null;
        target.tvMyComment = null;
        target.tvOrgReplyTime = null;
        target.rlBody = null;
    }
}
