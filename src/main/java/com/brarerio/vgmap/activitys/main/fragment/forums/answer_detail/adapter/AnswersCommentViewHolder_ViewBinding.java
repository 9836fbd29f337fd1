/*
 * Finds each row view by id in the inflated item and assigns it to the holder's matching field,
 * then clears those fields on unbind. Every lookup is required and typed, so a missing id or a
 * view of the wrong class fails at binding time, with the field name in the error message.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.answer_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnswersCommentViewHolder_ViewBinding implements Unbinder {
  private AnswersCommentViewHolder target;

  @UiThread
  public AnswersCommentViewHolder_ViewBinding(AnswersCommentViewHolder target, View source) {
    this.target = target;

    // The assignments follow the holder's field order. A new @BindView field in the holder needs a
    // matching line here and one in unbind.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.llTimeReply = Utils.findRequiredViewAsType(source, R.id.ll_time_reply, "field 'llTimeReply'", LinearLayout.class);
    target.imgLzV = Utils.findRequiredViewAsType(source, R.id.img_lzV, "field 'imgLzV'", ImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswersCommentViewHolder target = this.target;
    // unbind may run only once: the target is cleared first, so a second call throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the holder's references to the row views after unbind.
    target.imgHeader = null;
    target.tvName = null;
    target.imgRight = null;
    target.llName = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvReply = null;
    target.llTimeReply = null;
    target.imgLzV = null;
    target.rlHeader = null;
  }
}
