/*
 * Wires the reply row holder's fields to its views and colors. The constructor looks up each view
 * by id with findRequiredViewAsType, which throws if a view is missing or of another type, and
 * resolves both colors once from the row's context. unbind nulls the view fields and refuses a
 * second call.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.comment_detail.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodCourseCommentDetailViewHodler_ViewBinding implements Unbinder {
  private GoodCourseCommentDetailViewHodler target;

  @UiThread
  public GoodCourseCommentDetailViewHodler_ViewBinding(GoodCourseCommentDetailViewHodler target,
      View source) {
    this.target = target;

    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    target.tvAllname = Utils.findRequiredViewAsType(source, R.id.tv_allname, "field 'tvAllname'", TextView.class);
    target.tvZansum = Utils.findRequiredViewAsType(source, R.id.tv_zansum, "field 'tvZansum'", TextView.class);
    target.llUserinfo = Utils.findRequiredViewAsType(source, R.id.ll_userinfo, "field 'llUserinfo'", LinearLayout.class);
    target.tvMainContent = Utils.findRequiredViewAsType(source, R.id.tv_main_content, "field 'tvMainContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.llTimeReply = Utils.findRequiredViewAsType(source, R.id.ll_time_reply, "field 'llTimeReply'", LinearLayout.class);

    Context context = source.getContext();
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
    target.greyColor = ContextCompat.getColor(context, R.color.color_102);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodCourseCommentDetailViewHodler target = this.target;
    // A second unbind throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the int colors stay as they were.
    target.imgHeader = null;
    target.tvAllname = null;
    target.tvZansum = null;
    target.llUserinfo = null;
    target.tvMainContent = null;
    target.tvTime = null;
    target.tvReply = null;
    target.llTimeReply = null;
  }
}
