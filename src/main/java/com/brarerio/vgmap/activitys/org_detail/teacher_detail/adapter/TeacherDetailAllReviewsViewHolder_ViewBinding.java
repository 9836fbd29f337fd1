/*
 * Finds the four comment views of TeacherDetailAllReviewsViewHolder by id in the given root view,
 * assigns them to the holder's fields, and clears them again in unbind. findRequiredViewAsType
 * throws if a view with that id is missing or has a different type, and names the field in its
 * message.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherDetailAllReviewsViewHolder_ViewBinding implements Unbinder {
  private TeacherDetailAllReviewsViewHolder target;

  @UiThread
  public TeacherDetailAllReviewsViewHolder_ViewBinding(TeacherDetailAllReviewsViewHolder target,
      View source) {
    this.target = target;

    target.imgCommentUserLogo = Utils.findRequiredViewAsType(source, R.id.img_comment_user_logo, "field 'imgCommentUserLogo'", CircleImageView.class);
    target.tvCommentUserName = Utils.findRequiredViewAsType(source, R.id.tv_comment_user_name, "field 'tvCommentUserName'", TextView.class);
    target.tvCommentUserContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_user_content, "field 'tvCommentUserContent'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailAllReviewsViewHolder target = this.target;
    // unbind works only once: it nulls target first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.imgCommentUserLogo = null;
    target.tvCommentUserName = null;
    target.tvCommentUserContent = null;
    target.tvCommentTime = null;
  }
}
