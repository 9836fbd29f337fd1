/*
 * Connects each of the twenty @BindView fields of GoodCourseCommentItemViewHolder to its view in
 * the row layout, and later releases them. The constructor looks up every id in source with
 * Utils.findRequiredViewAsType, which throws if a view is missing or of another class, so the
 * layout must contain each id with a matching type. unbind nulls the same fields and drops the
 * target, after which the holder's view fields can no longer be used.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodCourseCommentItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private GoodCourseCommentItemViewHolder target;

  /**
   * Must run on the UI thread; the string argument names the field in the error message if a
   * lookup fails.
   */
  @UiThread
  public GoodCourseCommentItemViewHolder_ViewBinding(GoodCourseCommentItemViewHolder target,
      View source) {
    this.target = target;

    // img_header is checked as a CircleImageView, so the layout must use that class for it.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    target.imgIsV = Utils.findRequiredViewAsType(source, R.id.img_isV, "field 'imgIsV'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvStorey = Utils.findRequiredViewAsType(source, R.id.tv_storey, "field 'tvStorey'", TextView.class);
    target.relUserinfo = Utils.findRequiredViewAsType(source, R.id.rel_userinfo, "field 'relUserinfo'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvImgVideo = Utils.findRequiredViewAsType(source, R.id.rv_img_video, "field 'rvImgVideo'", RecyclerView.class);
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
    target.tvZnnnum = Utils.findRequiredViewAsType(source, R.id.tv_znnnum, "field 'tvZnnnum'", TextView.class);
    target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvSeeAll = Utils.findRequiredViewAsType(source, R.id.tv_see_all, "field 'tvSeeAll'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    target.imgLzLable = Utils.findRequiredViewAsType(source, R.id.img_lzLable, "field 'imgLzLable'", ImageView.class);
    target.llAssist = Utils.findRequiredViewAsType(source, R.id.ll_assist, "field 'llAssist'", LinearLayout.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    // Each lookup is independent, so the order of these assignments has no effect.
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_seeMore, "field 'tvSeeMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodCourseCommentItemViewHolder target = this.target;
    // A second unbind fails loudly here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later call hits the guard above.
    this.target = null;

    target.imgHeader = null;
    target.imgIsV = null;
    target.tvName = null;
    target.tvCreateTime = null;
    target.tvStorey = null;
    target.relUserinfo = null;
    target.tvContent = null;
    target.rvImgVideo = null;
    target.imgContent = null;
    target.rvComments = null;
    target.tvZnnnum = null;
    target.relBottom = null;
    target.llInfo = null;
    target.tvSeeAll = null;
    target.tvComment = null;
    target.imgZan = null;
    target.imgLzLable = null;
    target.llAssist = null;
    target.llReply = null;
    target.tvSeeMore = null;
  }
}
