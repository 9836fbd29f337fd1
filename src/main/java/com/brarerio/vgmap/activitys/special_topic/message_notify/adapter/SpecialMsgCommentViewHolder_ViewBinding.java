/*
 * Binds a comment list row's views onto a SpecialMsgCommentViewHolder and later clears them. The
 * constructor copies eight child views found under the row's root view into the holder's fields.
 * unbind releases those references and may run only once per binding.
 */
package com.brarerio.vgmap.activitys.special_topic.message_notify.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SpecialMsgCommentViewHolder_ViewBinding implements Unbinder {
    private SpecialMsgCommentViewHolder target;

    /**
     * Looks up each view by its resource id under source. A missing id or wrong view type fails at
     * once with an exception that names the holder field. viewRedPoint is kept as a plain View, so
     * it is found without a type check.
     */
    @UiThread
    public SpecialMsgCommentViewHolder_ViewBinding(SpecialMsgCommentViewHolder target, View source) {
        this.target = target;

        target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
        target.viewRedPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'viewRedPoint'");
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvRightInfo = Utils.findRequiredViewAsType(source, R.id.tv_right_info, "field 'tvRightInfo'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.relRight = Utils.findRequiredViewAsType(source, R.id.rel_right, "field 'relRight'", RelativeLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTypeAndTime = Utils.findRequiredViewAsType(source, R.id.tv_type_and_time, "field 'tvTypeAndTime'", TextView.class);
    }

    /**
     * Clears this binding's target first, so a second call hits the guard and throws. Then it
     * nulls every bound field so the holder no longer holds row views.
     */
    @Override
    @CallSuper
    public void unbind() {
        SpecialMsgCommentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgUserLogo = null;
        target.viewRedPoint = null;
        target.tvUserName = null;
        target.tvRightInfo = null;
        target.imgRight = null;
        target.relRight = null;
        target.tvContent = null;
        target.tvTypeAndTime = null;
    }
}
