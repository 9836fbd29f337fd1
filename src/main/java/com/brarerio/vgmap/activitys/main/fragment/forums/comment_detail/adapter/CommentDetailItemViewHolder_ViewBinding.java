/*
 * Wires CommentDetailItemViewHolder to its row layout. The constructor looks up each view id under
 * source, casts it and stores it in the holder's matching field, then resolves the two colour
 * resources through the source's context. unbind detaches the holder and sets its view fields to
 * null so it no longer keeps references to the views.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.adapter;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentDetailItemViewHolder_ViewBinding implements Unbinder {
    private CommentDetailItemViewHolder target;

    @UiThread
    public CommentDetailItemViewHolder_ViewBinding(CommentDetailItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or has another view
        // type, and the quoted field name is used in that error message.
        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
        target.tvAllname = Utils.findRequiredViewAsType(source, R.id.tv_allname, "field 'tvAllname'", TextView.class);
        target.tvZansum = Utils.findRequiredViewAsType(source, R.id.tv_zansum, "field 'tvZansum'", TextView.class);
        target.llUserinfo = Utils.findRequiredViewAsType(source, R.id.ll_userinfo, "field 'llUserinfo'", LinearLayout.class);
        target.tvMainContent = Utils.findRequiredViewAsType(source, R.id.tv_main_content, "field 'tvMainContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
        target.llTimeReply = Utils.findRequiredViewAsType(source, R.id.ll_time_reply, "field 'llTimeReply'", LinearLayout.class);
        target.imgLzV = Utils.findRequiredViewAsType(source, R.id.img_lzV, "field 'imgLzV'", ImageView.class);
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);

        // The colours are resolved once here as plain ints, which is why unbind leaves them as
        // they are.
        Context context = source.getContext();
        target.redColor = ContextCompat.getColor(context, R.color.color_006);
        target.greyColor = ContextCompat.getColor(context, R.color.color_102);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentDetailItemViewHolder target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared, and the holder itself stays usable as an object.
        target.imgHeader = null;
        target.tvAllname = null;
        target.tvZansum = null;
        target.llUserinfo = null;
        target.tvMainContent = null;
        target.tvTime = null;
        target.tvReply = null;
        target.llTimeReply = null;
        target.imgLzV = null;
        target.rlHeader = null;
    }
}
