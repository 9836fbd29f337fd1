/*
 * Connects a StudentDetailAllReviewsViewHolder to its layout. The constructor looks up four views
 * in source by id, checks each against its expected class and stores it in the holder, and unbind
 * clears those fields again. Utils.findRequiredViewAsType fails when a view is absent or of
 * another type, and names the field in its message.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentDetailAllReviewsViewHolder_ViewBinding implements Unbinder {
    private StudentDetailAllReviewsViewHolder target;

    @UiThread
    public StudentDetailAllReviewsViewHolder_ViewBinding(StudentDetailAllReviewsViewHolder target, View source) {
        this.target = target;

        target.imgCommentUserLogo = Utils.findRequiredViewAsType(source, R.id.img_comment_user_logo, "field 'imgCommentUserLogo'", CircleImageView.class);
        target.tvCommentUserName = Utils.findRequiredViewAsType(source, R.id.tv_comment_user_name, "field 'tvCommentUserName'", TextView.class);
        target.tvCommentUserContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_user_content, "field 'tvCommentUserContent'", TextView.class);
        target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentDetailAllReviewsViewHolder target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCommentUserLogo = null;
        target.tvCommentUserName = null;
        target.tvCommentUserContent = null;
        target.tvCommentTime = null;
    }
}
