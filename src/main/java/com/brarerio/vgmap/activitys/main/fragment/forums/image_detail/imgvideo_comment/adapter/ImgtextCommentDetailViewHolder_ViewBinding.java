/*
 * ButterKnife binding for ImgtextCommentDetailViewHolder: the constructor finds tv_content in the
 * row view and assigns it to tvContent, and unbind clears that field.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ImgtextCommentDetailViewHolder_ViewBinding implements Unbinder {
    private ImgtextCommentDetailViewHolder target;

    @UiThread
    public ImgtextCommentDetailViewHolder_ViewBinding(ImgtextCommentDetailViewHolder target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImgtextCommentDetailViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
    }
}
