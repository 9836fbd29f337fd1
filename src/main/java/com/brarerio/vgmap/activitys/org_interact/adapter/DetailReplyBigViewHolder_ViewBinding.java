/*
 * Connects each view of a top-level comment row to the matching field of DetailReplyBigViewHolder.
 * The constructor finds each id under the given item view. unbind() nulls them and may be called
 * only once. No click listeners are set here; the holder attaches its own in its constructor.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

/**
 * Binds the views of one top-level comment row of the interaction detail to the holder's fields.
 */
public class DetailReplyBigViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind(); unbind() uses a null value to reject a second
     * call.
     */
    private DetailReplyBigViewHolder target;

    /**
     * Only a constructor that takes a view is provided, because a holder has no window; source is
     * the inflated item view.
     */
    @UiThread
    public DetailReplyBigViewHolder_ViewBinding(DetailReplyBigViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the item layout, so every listed id must
        // exist there.
        target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_org_logo, "field 'imgOrgLogo'", ImageView.class);
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        target.imgLouZhu = Utils.findRequiredViewAsType(source, R.id.img_louzhu, "field 'imgLouZhu'", ImageView.class);
        target.tvCourseTag = Utils.findRequiredViewAsType(source, R.id.tv_course_tag, "field 'tvCourseTag'", TextView.class);
        target.tvMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tvMain'", TextView.class);
        target.tvMainTime = Utils.findRequiredViewAsType(source, R.id.tv_main_time, "field 'tvMainTime'", TextView.class);
        target.tvMainReply = Utils.findRequiredViewAsType(source, R.id.tv_main_reply, "field 'tvMainReply'", TextView.class);
        target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
        target.tvMoreReply = Utils.findRequiredViewAsType(source, R.id.tv_more_reply, "field 'tvMoreReply'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailReplyBigViewHolder target = this.target;
        // A second unbind() throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgOrgLogo = null;
        target.tvOrgName = null;
        target.imgLouZhu = null;
        target.tvCourseTag = null;
        target.tvMain = null;
        target.tvMainTime = null;
        target.tvMainReply = null;
        target.llReply = null;
        target.tvMoreReply = null;
    }
}
