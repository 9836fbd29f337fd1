/*
 * Binds the holder's fields to its row view: the two text views are found by id, and the three
 * colours are resolved once from the view's context. unbind clears the view references and throws
 * if it is called a second time.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment.detail.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ImgtesCommentDetailViewHolder_ViewBinding implements Unbinder {
    private ImgtesCommentDetailViewHolder target;

    @UiThread
    public ImgtesCommentDetailViewHolder_ViewBinding(ImgtesCommentDetailViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view found is not a
        // TextView.
        target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
        target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvReplyTime'", TextView.class);
        Context context = source.getContext();
        target.redColor = ContextCompat.getColor(context, R.color.color_006);
        target.greyColor = ContextCompat.getColor(context, R.color.color_102);
        target.darkBlueColor = ContextCompat.getColor(context, R.color.color_004);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImgtesCommentDetailViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the views are cleared; the colour ints stay set.
        target.tvReplyContent = null;
        target.tvReplyTime = null;
    }
}
