/*
 * Butter Knife binding for the comment holder. The constructor looks up each annotated view by id
 * in the row view and stores it in the holder's field, and unbind clears those fields. Each lookup
 * is required, so a layout that lacks one of the ids, or has a view of another class under it,
 * fails at construction with a message naming the field.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice.fragment.tab_circle_notice_comment.adapter;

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

public class TabCircleNoticeCommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private TabCircleNoticeCommentViewHolder target;

  @UiThread
  public TabCircleNoticeCommentViewHolder_ViewBinding(TabCircleNoticeCommentViewHolder target,
      View source) {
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

  @Override
  @CallSuper
  public void unbind() {
    TabCircleNoticeCommentViewHolder target = this.target;
    // unbind may run only once. A second call finds target null and throws before touching any
    // field.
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
