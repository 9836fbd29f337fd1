/*
 * Connects CommentDetailViewHolder's @BindView fields to the views in a row layout, and releases
 * them again. The constructor looks up each id in the source view and assigns the typed result to
 * the holder field. unbind clears those fields and the stored target, so it can run only once per
 * binding.
 */
package com.brarerio.vgmap.activitys.user_comment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentDetailViewHolder_ViewBinding implements Unbinder {
  private CommentDetailViewHolder target;

  @UiThread
  public CommentDetailViewHolder_ViewBinding(CommentDetailViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, and names the field in the message.
    // The AsType variant also checks the view against the given class.
    target.vVisitorNew = Utils.findRequiredView(source, R.id.v_visitor_new, "field 'vVisitorNew'");
    target.imgVisitorPic = Utils.findRequiredViewAsType(source, R.id.img_visitor_pic, "field 'imgVisitorPic'", CircleImageView.class);
    target.tvComName = Utils.findRequiredViewAsType(source, R.id.tv_com_name, "field 'tvComName'", TextView.class);
    target.imgComManager = Utils.findRequiredViewAsType(source, R.id.img_com_manager, "field 'imgComManager'", ImageView.class);
    target.tvComContent = Utils.findRequiredViewAsType(source, R.id.tv_com_content, "field 'tvComContent'", TextView.class);
    target.tvComTime = Utils.findRequiredViewAsType(source, R.id.tv_com_time, "field 'tvComTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the check above and throws.
    this.target = null;

    target.vVisitorNew = null;
    target.imgVisitorPic = null;
    target.tvComName = null;
    target.imgComManager = null;
    target.tvComContent = null;
    target.tvComTime = null;
  }
}
