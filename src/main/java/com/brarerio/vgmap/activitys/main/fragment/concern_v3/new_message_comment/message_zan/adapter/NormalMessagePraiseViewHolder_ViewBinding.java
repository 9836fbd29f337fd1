/*
 * Connects NormalMessagePraiseViewHolder's @BindView fields to the views inside one inflated row.
 * The constructor finds each id under source and stores the view in the holder, and unbind sets
 * each of those fields back to null.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_zan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NormalMessagePraiseViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the holder; it is null once unbind has run.
     */
    private NormalMessagePraiseViewHolder target;

    @UiThread
    public NormalMessagePraiseViewHolder_ViewBinding(NormalMessagePraiseViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the row layout, and the AsType calls
        // also cast to the given class. The layout must therefore provide each id with a matching
        // view type.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
        target.viewRedPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'viewRedPoint'");
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvRightInfo = Utils.findRequiredViewAsType(source, R.id.tv_right_info, "field 'tvRightInfo'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.tvTypeAndTime = Utils.findRequiredViewAsType(source, R.id.tv_type_and_time, "field 'tvTypeAndTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalMessagePraiseViewHolder target = this.target;
        // The null check makes a second unbind fail fast instead of clearing a holder twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewLine = null;
        target.imgUserLogo = null;
        target.viewRedPoint = null;
        target.tvUserName = null;
        target.tvRightInfo = null;
        target.imgRight = null;
        target.tvTypeAndTime = null;
    }
}
