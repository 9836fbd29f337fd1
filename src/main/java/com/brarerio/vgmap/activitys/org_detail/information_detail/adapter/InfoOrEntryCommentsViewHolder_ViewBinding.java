/*
 * Connects an InfoOrEntryCommentsViewHolder to its row view. The constructor looks up each
 * annotated view by id, casts it to the field's type, hooks the reply button's taps to
 * onViewClicked and resolves the two colours from the view's context. unbind undoes this by
 * dropping the view references and the click listener, and it may run only once per binding.
 */
package com.brarerio.vgmap.activitys.org_detail.information_detail.adapter;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InfoOrEntryCommentsViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how a second unbind is detected.
   */
  private InfoOrEntryCommentsViewHolder target;

  /**
   * Kept only so unbind can remove the listener that was set on the reply button.
   */
  private View view2131298992;

  @UiThread
  public InfoOrEntryCommentsViewHolder_ViewBinding(final InfoOrEntryCommentsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is missing from the layout or
    // the view has a different type.
    target.imgCommentPic = Utils.findRequiredViewAsType(source, R.id.img_comment_pic, "field 'imgCommentPic'", CircleImageView.class);
    target.rlImgLogo = Utils.findRequiredViewAsType(source, R.id.rl_img_logo, "field 'rlImgLogo'", RelativeLayout.class);
    target.tvCommentsName = Utils.findRequiredViewAsType(source, R.id.tv_comments_name, "field 'tvCommentsName'", TextView.class);
    target.tvOrgUserMark = Utils.findRequiredViewAsType(source, R.id.tv_org_user_mark, "field 'tvOrgUserMark'", TextView.class);
    target.imgRealStudent = Utils.findRequiredViewAsType(source, R.id.img_real_student, "field 'imgRealStudent'", ImageView.class);
    target.tvCommentsContent = Utils.findRequiredViewAsType(source, R.id.tv_comments_content, "field 'tvCommentsContent'", TextView.class);
    target.tvCommentsTime = Utils.findRequiredViewAsType(source, R.id.tv_comments_time, "field 'tvCommentsTime'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    // The reply button is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_comment_reply, "field 'tvCommentReply' and method 'onViewClicked'");
    target.tvCommentReply = Utils.castView(view, R.id.tv_comment_reply, "field 'tvCommentReply'", TextView.class);
    view2131298992 = view;
    // The debouncing listener collapses rapid repeated taps before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);

    // Colours are resolved once here from the row view's context, not on every bind.
    Context context = source.getContext();
    target.darkBlue = ContextCompat.getColor(context, R.color.color_004);
    target.normalBlack = ContextCompat.getColor(context, R.color.color_100);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoOrEntryCommentsViewHolder target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops referencing the holder even if a later step fails.
    this.target = null;

    target.imgCommentPic = null;
    target.rlImgLogo = null;
    target.tvCommentsName = null;
    target.tvOrgUserMark = null;
    target.imgRealStudent = null;
    target.tvCommentsContent = null;
    target.tvCommentsTime = null;
    target.tvPoint = null;
    target.tvCommentReply = null;
    target.llReply = null;
    target.rlMain = null;

    // Removing the listener stops the button from calling back into the holder after unbind;
    // darkBlue and normalBlack are left as they are.
    view2131298992.setOnClickListener(null);
    view2131298992 = null;
  }
}
